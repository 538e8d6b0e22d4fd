/*
 * Provides the entry points for the child category cell layout. That layout exposes no views and
 * no variables, so this type carries only its root through ViewDataBinding. The inflate overloads
 * build a new view tree from the layout resource, and the bind overloads wrap a tree that already
 * exists. Each one returns the concrete binding for this layout.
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
public abstract class CellItemChildCategoryBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root and the local field count. No view references are stored.
   */
  protected CellItemChildCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the app-wide default component, which is null if none was set.
   */
  @NonNull
  public static CellItemChildCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. This overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static CellItemChildCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemChildCategoryBinding>inflateInternal(inflater, R.layout.cell_item_child_category, root, attachToRoot, component);
  }

  /**
   * With no parent, the root stays unattached and no parent layout params are applied.
   */
  @NonNull
  public static CellItemChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemChildCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellItemChildCategoryBinding>inflateInternal(inflater, R.layout.cell_item_child_category, null, false, component);
  }

  /**
   * Expects the root view of this layout, not a child.
   */
  public static CellItemChildCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemChildCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellItemChildCategoryBinding)bind(component, view, R.layout.cell_item_child_category);
  }
}
