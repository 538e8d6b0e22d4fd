/*
 * Holds typed references to the six views of the cell_navigation_item layout and supplies static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each factory without a component argument passes DataBindingUtil's default component to its
 * overload that takes one, and that overload hands the layout id to ViewDataBinding to build the
 * concrete binding. The view fields are assigned once in the constructor and never reassigned, so
 * callers can read them any time after creation.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

@SuppressWarnings("unused")
public abstract class CellNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final View headerBorder;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView navigationCount;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * A subclass resolves the views and passes them in. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable local fields this binding tracks.
   */
  protected CellNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, View headerBorder, ImageView icon, TextView label, TextView navigationCount,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.headerBorder = headerBorder;
    this.icon = icon;
    this.label = label;
    this.navigationCount = navigationCount;
    this.topLayout = topLayout;
  }

  @NonNull
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rules: when attachToRoot is true the new tree is added to root, and
    // a non-null root also supplies the layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationItemBinding>inflateInternal(inflater, R.layout.cell_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellNavigationItemBinding>inflateInternal(inflater, R.layout.cell_navigation_item, null, false, component);
  }

  public static CellNavigationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNavigationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cell_navigation_item layout, because the result is
    // cast to this binding type.
    return (CellNavigationItemBinding)bind(component, view, R.layout.cell_navigation_item);
  }
}
