/*
 * Exposes the search list's progress bar, recycler view and swipe-refresh layout. It creates the
 * binding either by inflating the store_search layout or by binding a view already inflated from
 * it. Each short overload fills in the default binding component and hands off to the overload
 * that takes a component. That overload calls the library's inflate or bind for this layout id.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class StoreSearchBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three views arrive already found and cast by the implementing subclass; _localFieldCount
   * is the number of observed fields handed to the library.
   */
  protected StoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, RecyclerView recyclerView, MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreSearchBinding>inflateInternal(inflater, R.layout.store_search, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<StoreSearchBinding>inflateInternal(inflater, R.layout.store_search, null, false, component);
  }

  public static StoreSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a store_search layout.
    return (StoreSearchBinding)bind(component, view, R.layout.store_search);
  }
}
