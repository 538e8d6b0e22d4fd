/*
 * Gives typed access to the thirteen views of the cell_related_item layout and to one bindable
 * ItemSummary variable. Static factories inflate the layout or bind an existing view, using the
 * default component unless one is supplied, and build the concrete binding through
 * ViewDataBinding. The concrete subclass implements setItem to store the item in mItem and rebind.
 * getItem returns whatever was stored last.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.datamodel.ItemSummary;

@SuppressWarnings("unused")
public abstract class CellRelatedItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundLine;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final TextView mainPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView priceArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subText;

  @NonNull
  public final View subtextSpace;

  @Bindable
  protected ItemSummary mItem;

  /**
   * The views arrive already resolved from the subclass. Barrier and Guideline are constraint
   * helpers but are stored here like any other view.
   */
  protected CellRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundLine, Barrier bottomBarrier, View bottomLine, Guideline imageGuideline,
      AspectRatioImageView imageView, FrameLayout labelLayout, TextView mainPrice, TextView name,
      TextView oldPrice, TextView priceArrow, RecyclerView recyclerView, TextView subText,
      View subtextSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLine = backgroundLine;
    this.bottomBarrier = bottomBarrier;
    this.bottomLine = bottomLine;
    this.imageGuideline = imageGuideline;
    this.imageView = imageView;
    this.labelLayout = labelLayout;
    this.mainPrice = mainPrice;
    this.name = name;
    this.oldPrice = oldPrice;
    this.priceArrow = priceArrow;
    this.recyclerView = recyclerView;
    this.subText = subText;
    this.subtextSpace = subtextSpace;
  }

  /**
   * The implementing class stores the value, flags it dirty, notifies BR.item listeners and
   * requests a rebind. Null is accepted and leaves the bound texts null.
   */
  public abstract void setItem(@Nullable ItemSummary item);

  @Nullable
  public ItemSummary getItem() {
    // Returns null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root and attachToRoot false, the view is
    // created without parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellRelatedItemBinding>inflateInternal(inflater, R.layout.cell_related_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellRelatedItemBinding>inflateInternal(inflater, R.layout.cell_related_item, null, false, component);
  }

  public static CellRelatedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_related_item layout, because the result is cast to this
    // binding type.
    return (CellRelatedItemBinding)bind(component, view, R.layout.cell_related_item);
  }
}
