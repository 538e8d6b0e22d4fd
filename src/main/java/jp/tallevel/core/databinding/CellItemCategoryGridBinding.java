/*
 * Declares the binding type for a cell in the item category grid. It exposes the mainImage view
 * and holds one bindable ItemCategory, which the subclass renders. Callers set the category
 * through setItemCategory and can reach the image directly. The inflate overloads create the cell
 * from R.layout.cell_item_category_grid. The bind overloads wrap an existing view. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on.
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
 * Cell of the item category grid: a square image and the category name under it.
 */
public abstract class CellItemCategoryGridBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the image view directly. The subclass also writes the category
   * image into it.
   */
  @NonNull
  public final android.widget.ImageView mainImage;

  @Bindable
  protected jp.tallevel.datamodel.ItemCategory mItemCategory;

  /**
   * The subclass passes in the image view it found in the inflated tree.
   */
  protected CellItemCategoryGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView mainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and schedule a rebind. Null is
   * accepted.
   */
  public abstract void setItemCategory(@Nullable jp.tallevel.datamodel.ItemCategory itemCategory);

  @Nullable
  public jp.tallevel.datamodel.ItemCategory getItemCategory() {
    // Returns the stored reference directly, without a rebind.
    return mItemCategory;
  }

  @NonNull
  public static CellItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned cell to a parent, as a grid
    // adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the views and the binding together. The category stays null until it is set.
    return ViewDataBinding.<CellItemCategoryGridBinding>inflateInternal(inflater, R.layout.cell_item_category_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no parent layout parameters.
    return ViewDataBinding.<CellItemCategoryGridBinding>inflateInternal(inflater, R.layout.cell_item_category_grid, null, false, component);
  }

  public static CellItemCategoryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemCategoryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, which is why this cast holds.
    return (CellItemCategoryGridBinding)bind(component, view, R.layout.cell_item_category_grid);
  }
}
