/*
 * Exposes the five child views of the search result grid cell and one bindable item summary, along
 * with the usual inflate and bind factories. The subclass constructor hands in the views, and they
 * are stored in final fields so callers can reach them directly, for example to set up the nested
 * list. The item lives in a protected field that a subclass's setItem writes and getItem returns.
 * Nothing in this type reads the item.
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
 * Grid cell of the item search results: image, labels, name and price.
 */
public abstract class CellItemSearchResultsGridBinding extends ViewDataBinding {
  /**
   * Image view of the cell, fixed for the life of the binding.
   */
  @NonNull
  public final jp.tallevel.core.toolkit.view.AspectRatioImageView imageView;

  @NonNull
  public final android.widget.TextView mainPrice;

  @NonNull
  public final android.widget.TextView name;

  /**
   * A price view distinct from mainPrice; this type only holds the reference.
   */
  @NonNull
  public final android.widget.TextView oldPrice;

  /**
   * Nested list inside the cell. This type gives it no adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setItem is called, and null again after setItem(null).
   */
  @Bindable
  protected jp.tallevel.datamodel.ItemSummary mItem;

  /**
   * Argument order matters: three of the parameters are TextViews, so swapping them would still
   * compile but bind the wrong views.
   */
  protected CellItemSearchResultsGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      , jp.tallevel.core.toolkit.view.AspectRatioImageView imageView
      , android.widget.TextView mainPrice
      , android.widget.TextView name
      , android.widget.TextView oldPrice
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.mainPrice = mainPrice;
    this.name = name;
    this.oldPrice = oldPrice;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setItem(@Nullable jp.tallevel.datamodel.ItemSummary item);

  @Nullable
  public jp.tallevel.datamodel.ItemSummary getItem() {
    return mItem;
  }

  /**
   * Uses the app-wide default component, which is null if none was set.
   */
  @NonNull
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. This overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemSearchResultsGridBinding>inflateInternal(inflater, R.layout.cell_item_search_results_grid, root, attachToRoot, component);
  }

  /**
   * With no parent, the cell root is returned unattached and gets no parent layout params.
   */
  @NonNull
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellItemSearchResultsGridBinding>inflateInternal(inflater, R.layout.cell_item_search_results_grid, null, false, component);
  }

  /**
   * Expects the root view of this grid cell layout.
   */
  public static CellItemSearchResultsGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and casts the result to this type. This overload is marked
   * deprecated.
   */
  @Deprecated
  public static CellItemSearchResultsGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellItemSearchResultsGridBinding)bind(component, view, R.layout.cell_item_search_results_grid);
  }
}
