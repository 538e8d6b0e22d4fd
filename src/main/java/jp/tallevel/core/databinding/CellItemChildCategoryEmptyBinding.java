/*
 * Provides the entry points for the empty child category cell. The layout offers no views or
 * variables, so the binding consists only of its root. The inflate overloads create the view tree
 * from the layout resource, and the bind overloads wrap one that was inflated elsewhere. All of
 * them go through ViewDataBinding and return this layout's concrete binding.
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
 * Layout with no views or variables that code reads; only its root.
 */
public abstract class CellItemChildCategoryEmptyBinding extends ViewDataBinding {
  /**
   * No view references are passed in or stored; only the root is kept by the superclass.
   */
  protected CellItemChildCategoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the app-wide default component, which may be null.
   */
  @NonNull
  public static CellItemChildCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. This overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static CellItemChildCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemChildCategoryEmptyBinding>inflateInternal(inflater, R.layout.cell_item_child_category_empty, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is returned unattached and receives no parent layout params.
   */
  @NonNull
  public static CellItemChildCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemChildCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellItemChildCategoryEmptyBinding>inflateInternal(inflater, R.layout.cell_item_child_category_empty, null, false, component);
  }

  /**
   * Expects the root of this layout rather than any child view.
   */
  public static CellItemChildCategoryEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemChildCategoryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellItemChildCategoryEmptyBinding)bind(component, view, R.layout.cell_item_child_category_empty);
  }
}
