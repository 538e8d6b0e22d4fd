/*
 * Abstract binding for the favorite_stores layout; it gives direct access to its RecyclerView and
 * its MGReSwipeRefreshLayout and has no data variables. The constructor receives both views from
 * the concrete subclass once the layout is mapped. The static inflate and bind methods are how
 * callers get an instance for R.layout.favorite_stores.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class FavoriteStoresBinding extends ViewDataBinding {
  /**
   * Final, and non-null once constructed; the concrete binding passes the view found under
   * R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order matters: the concrete subclass passes slots by position, recyclerView first
   * and then swipeRefreshLayout.
   */
  protected FavoriteStoresBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FavoriteStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteStoresBinding>inflateInternal(inflater, R.layout.favorite_stores, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the inflated tree has no parent, and the layout parameters
    // declared on its root in the file are ignored.
    return ViewDataBinding.<FavoriteStoresBinding>inflateInternal(inflater, R.layout.favorite_stores, null, false, component);
  }

  public static FavoriteStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteStoresBinding)bind(component, view, R.layout.favorite_stores);
  }
}
