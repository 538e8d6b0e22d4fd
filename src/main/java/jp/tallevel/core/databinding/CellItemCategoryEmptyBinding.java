/*
 * Declares the binding type for the empty-state cell of the item category list; it exposes no
 * views and no variables. The inflate overloads create the cell from
 * R.layout.cell_item_category_empty, attached to a parent or standalone. The bind overloads wrap a
 * view that already holds the layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on.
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
 * Empty-state cell of the item category list.
 */
public abstract class CellItemCategoryEmptyBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none.
   */
  protected CellItemCategoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned root to a parent, as a list
    // adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_item_category_empty and creates its binding in one call.
    return ViewDataBinding.<CellItemCategoryEmptyBinding>inflateInternal(inflater, R.layout.cell_item_category_empty, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no parent layout parameters.
    return ViewDataBinding.<CellItemCategoryEmptyBinding>inflateInternal(inflater, R.layout.cell_item_category_empty, null, false, component);
  }

  public static CellItemCategoryEmptyBinding bind(@NonNull View view) {
    // Falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemCategoryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, which is why this cast holds.
    return (CellItemCategoryEmptyBinding)bind(component, view, R.layout.cell_item_category_empty);
  }
}
