/*
 * Abstract binding for the favorite_store_cell layout; it holds the row's CheckBox and the
 * FavoriteStoreViewModel the row shows. Subclasses implement setStore to store the model and
 * trigger a rebind, and getStore returns whatever was last set. The static inflate and bind
 * methods create or attach the binding for R.layout.favorite_store_cell, with the shorter forms
 * passing DataBindingUtil.getDefaultComponent() to the deprecated forms.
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
 * Row of the favorite store list: selection checkbox (edit mode), store name, address and status.
 */
public abstract class FavoriteStoreCellBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. The concrete binding writes the store's selected state into
   * this checkbox on each pass.
   */
  @NonNull
  public final android.widget.CheckBox check;

  @Bindable
  protected jp.tallevel.store.domain.model.FavoriteStoreViewModel mStore;

  protected FavoriteStoreCellBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
  }

  public abstract void setStore(@Nullable jp.tallevel.store.domain.model.FavoriteStoreViewModel store);

  @Nullable
  public jp.tallevel.store.domain.model.FavoriteStoreViewModel getStore() {
    return mStore;
  }

  @NonNull
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteStoreCellBinding>inflateInternal(inflater, R.layout.favorite_store_cell, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FavoriteStoreCellBinding>inflateInternal(inflater, R.layout.favorite_store_cell, null, false, component);
  }

  public static FavoriteStoreCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteStoreCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteStoreCellBinding)bind(component, view, R.layout.favorite_store_cell);
  }
}
