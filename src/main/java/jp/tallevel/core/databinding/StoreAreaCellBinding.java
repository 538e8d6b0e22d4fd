/*
 * Declares the typed binding for one store area list cell. It exposes no views and holds a single
 * bindable StorePrefecture variable, which a subclass sets through setStorePrefecture. The static
 * inflate and bind methods create or attach instances for the store_area_cell layout, using the
 * default component or one passed as Object.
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
import jp.tallevel.datamodel.StorePrefecture;

public abstract class StoreAreaCellBinding extends ViewDataBinding {
  /**
   * Returned by getStorePrefecture. It stays null until the subclass's setter stores a value.
   */
  @Bindable
  protected StorePrefecture mStorePrefecture;

  /**
   * Passes only the component, root and local field count, because this layout has no views
   * exposed as fields.
   */
  protected StoreAreaCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must request a rebind if the cell's views are to reflect the new prefecture.
   */
  public abstract void setStorePrefecture(@Nullable StorePrefecture storePrefecture);

  @Nullable
  public StorePrefecture getStorePrefecture() {
    return mStorePrefecture;
  }

  /**
   * Uses whatever default component DataBindingUtil holds, possibly null.
   */
  @NonNull
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the cell to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<StoreAreaCellBinding>inflateInternal(inflater, R.layout.store_area_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, as is typical for a cell that a list adapter adds later.
    return ViewDataBinding.<StoreAreaCellBinding>inflateInternal(inflater, R.layout.store_area_cell, null, false, component);
  }

  @NonNull
  public static StoreAreaCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreAreaCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws a ClassCastException if the view is not the root of a store_area_cell layout, since
    // another layout yields a different binding type.
    return (StoreAreaCellBinding)bind(component, view, R.layout.store_area_cell);
  }
}
