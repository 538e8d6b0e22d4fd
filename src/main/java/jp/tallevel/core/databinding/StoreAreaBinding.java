/*
 * Declares the typed binding for a store area layout. It holds a LinearLayout, a RecyclerView and
 * an MGReSwipeRefreshLayout, and has no bindable variables, so callers fill the list through the
 * exposed views. The static inflate and bind methods create or attach instances for the store_area
 * layout.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class StoreAreaBinding extends ViewDataBinding {
  /**
   * In the subclass this is the layout's root view, taken from binding slot 0.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the RecyclerView inside it, judging by the slot order the subclass maps: this view in
   * slot 1 and the list in slot 2.
   */
  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Takes views already mapped by the subclass; the fields never change afterward.
   */
  protected StoreAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView,
      MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null when none has been set.
   */
  @NonNull
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view stays detached.
    return ViewDataBinding.<StoreAreaBinding>inflateInternal(inflater, R.layout.store_area, root, attachToRoot, component);
  }

  @NonNull
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<StoreAreaBinding>inflateInternal(inflater, R.layout.store_area, null, false, component);
  }

  /**
   * The view must be the root of a store_area layout for this lookup to work.
   */
  @NonNull
  public static StoreAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is created for the view.
    return (StoreAreaBinding)bind(component, view, R.layout.store_area);
  }
}
