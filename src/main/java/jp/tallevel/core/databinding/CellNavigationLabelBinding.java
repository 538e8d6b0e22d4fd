/*
 * Exposes the single TextView of the cell_navigation_label layout and static factories that
 * inflate that layout or bind to an existing instance of it. The overloads without a component use
 * DataBindingUtil's default component and delegate to ViewDataBinding with the
 * cell_navigation_label layout id.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

@SuppressWarnings("unused")
public abstract class CellNavigationLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * The label view is supplied by the subclass after view lookup, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected CellNavigationLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static CellNavigationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root only supplies
    // layout parameters, or nothing if it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationLabelBinding>inflateInternal(inflater, R.layout.cell_navigation_label, root, attachToRoot, component);
  }

  @NonNull
  public static CellNavigationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller is responsible for attaching its root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellNavigationLabelBinding>inflateInternal(inflater, R.layout.cell_navigation_label, null, false, component);
  }

  public static CellNavigationLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNavigationLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_navigation_label layout, because the result is cast to
    // this type.
    return (CellNavigationLabelBinding)bind(component, view, R.layout.cell_navigation_label);
  }
}
