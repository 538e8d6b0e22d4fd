/*
 * Holds the typed view references and the bound category for the picture card layout, and provides
 * the static entry points that create this binding. The inflate overloads build a new view tree
 * from the layout resource. The bind overloads wrap a view tree that is already inflated. Every
 * path goes through ViewDataBinding and returns the concrete binding registered for this layout.
 * The category sits in a protected field that only a subclass setter writes, and the getter
 * returns whatever was last stored.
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
 * Picture card of the item category list: the category image with its name laid over it.
 */
public abstract class CellItemCategoryPictureCardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it always points at the same image view for the life
   * of the binding.
   */
  @NonNull
  public final jp.tallevel.core.toolkit.view.AspectRatioImageView mainImage;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Read by the subclass each time it rebinds. It is null until setItemCategory is called, and
   * null again after a call with null.
   */
  @Bindable
  protected jp.tallevel.datamodel.ItemCategory mItemCategory;

  /**
   * The views come in this order from the subclass, which resolves them from the inflated tree.
   */
  protected CellItemCategoryPictureCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , jp.tallevel.core.toolkit.view.AspectRatioImageView mainImage
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.title = title;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setItemCategory(@Nullable jp.tallevel.datamodel.ItemCategory itemCategory);

  @Nullable
  public jp.tallevel.datamodel.ItemCategory getItemCategory() {
    return mItemCategory;
  }

  /**
   * Uses the app-wide default component, which is null if none was ever set.
   */
  @NonNull
  public static CellItemCategoryPictureCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. This overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static CellItemCategoryPictureCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemCategoryPictureCardBinding>inflateInternal(inflater, R.layout.cell_item_category_picture_card, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is left unattached and no parent layout params are applied to it.
   */
  @NonNull
  public static CellItemCategoryPictureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemCategoryPictureCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellItemCategoryPictureCardBinding>inflateInternal(inflater, R.layout.cell_item_category_picture_card, null, false, component);
  }

  /**
   * Expects the root view of this layout, not one of its children.
   */
  public static CellItemCategoryPictureCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemCategoryPictureCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellItemCategoryPictureCardBinding)bind(component, view, R.layout.cell_item_category_picture_card);
  }
}
