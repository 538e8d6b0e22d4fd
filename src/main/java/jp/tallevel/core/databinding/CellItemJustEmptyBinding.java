/*
 * Provides the entry points for the empty item cell layout, which has no views or variables for
 * code to use. The inflate overloads build the view tree from the layout resource, and the bind
 * overloads wrap an existing tree. Each passes through ViewDataBinding and returns the concrete
 * binding for this layout.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Empty cell with no content, used where a list has nothing to show.
 */
public abstract class CellItemJustEmptyBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the field count are passed on; no view references are kept.
   */
  protected CellItemJustEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the app-wide default component, which may be null.
   */
  @NonNull
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. This overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemJustEmptyBinding>inflateInternal(inflater, R.layout.cell_item_just_empty, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is returned unattached and without parent layout params.
   */
  @NonNull
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellItemJustEmptyBinding>inflateInternal(inflater, R.layout.cell_item_just_empty, null, false, component);
  }

  /**
   * Expects the root of this layout, not a child view.
   */
  public static CellItemJustEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemJustEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellItemJustEmptyBinding)bind(component, view, R.layout.cell_item_just_empty);
  }
}
