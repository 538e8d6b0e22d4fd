/*
 * Declares the binding type for an item category row, holding one bindable ItemCategory that the
 * subclass renders. Callers set the category through setItemCategory and read it back with
 * getItemCategory. The inflate overloads create the row from R.layout.cell_item_category. The bind
 * overloads wrap a view that already holds it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Row of the item category list: the category image and name.
 */
public abstract class CellItemCategoryBinding extends ViewDataBinding {
  @Bindable
  protected jp.tallevel.datamodel.ItemCategory mItemCategory;

  /**
   * Takes no view arguments; the subclass keeps the row's views itself.
   */
  protected CellItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can also mark the binding dirty and schedule a rebind. Null is
   * accepted, and the rebind then passes null image and name to the views.
   */
  public abstract void setItemCategory(@Nullable jp.tallevel.datamodel.ItemCategory itemCategory);

  @Nullable
  public jp.tallevel.datamodel.ItemCategory getItemCategory() {
    // Returns the stored reference directly, without triggering a rebind.
    return mItemCategory;
  }

  @NonNull
  public static CellItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned row to a parent, as a list
    // adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the views and the binding together. The category is null until it is set.
    return ViewDataBinding.<CellItemCategoryBinding>inflateInternal(inflater, R.layout.cell_item_category, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root gets no parent layout parameters.
    return ViewDataBinding.<CellItemCategoryBinding>inflateInternal(inflater, R.layout.cell_item_category, null, false, component);
  }

  public static CellItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, which is why this cast holds.
    return (CellItemCategoryBinding)bind(component, view, R.layout.cell_item_category);
  }
}
