/*
 * Gives typed access to the image view and the regularPrice text view of the
 * staffstart_related_item_cell layout, and holds an Item as the bound variable. inflate creates
 * the layout and returns its binding, and bind wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * Those deprecated overloads call ViewDataBinding with the layout id. setItem is abstract, so
 * storing the Item and refreshing the views is up to the subclass; getItem returns whatever mItem
 * currently holds.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.staffstart.Item;

public abstract class StaffstartRelatedItemCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView regularPrice;

  @Bindable
  protected Item mItem;

  /**
   * Both views are set once here and are final.
   */
  protected StaffstartRelatedItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView regularPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.regularPrice = regularPrice;
  }

  /**
   * Must record the item in mItem for getItem to return it.
   */
  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    // Returns null before any item is set.
    return mItem;
  }

  @NonNull
  public static StaffstartRelatedItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root, if not null, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartRelatedItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartRelatedItemCellBinding>inflateInternal(inflater, R.layout.staffstart_related_item_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartRelatedItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartRelatedItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<StaffstartRelatedItemCellBinding>inflateInternal(inflater, R.layout.staffstart_related_item_cell, null, false, component);
  }

  public static StaffstartRelatedItemCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartRelatedItemCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from staffstart_related_item_cell.
    return (StaffstartRelatedItemCellBinding)bind(component, view, R.layout.staffstart_related_item_cell);
  }
}
