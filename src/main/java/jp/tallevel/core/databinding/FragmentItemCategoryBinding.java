/*
 * Holds final references to the three views of fragment_item_category: a RecyclerView, an
 * ItemSearchView and an MGReSwipeRefreshLayout. The layout is reached either by inflating it or by
 * binding to an existing root. Both routes pass through ViewDataBinding with this layout id, and
 * the subclass fills the fields in its constructor.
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
 * Item category list: the keyword / barcode search bar above the category list with pull-to-refresh.
 */
public abstract class FragmentItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Found by the id item_search_view, which does not match the field name.
   */
  @NonNull
  public final jp.tallevel.item.ui.category.ItemSearchView searchView;

  @NonNull
  public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three parameter types all differ, so a slot mismatch in the subclass fails with
   * ClassCastException instead of wiring a wrong view.
   */
  protected FragmentItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , jp.tallevel.item.ui.category.ItemSearchView searchView
      , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree becomes a child
   * of root.
   */
  @NonNull
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemCategoryBinding>inflateInternal(inflater, R.layout.fragment_item_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemCategoryBinding>inflateInternal(inflater, R.layout.fragment_item_category, null, false, component);
  }

  /**
   * The view has to be the root of a fragment_item_category hierarchy.
   */
  public static FragmentItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemCategoryBinding)bind(component, view, R.layout.fragment_item_category);
  }
}
