/*
 * Declares a binding for the store_map_location_info_window layout, driven by one bindable
 * StoreLocation held in mStoreLocation. Subclasses implement setStoreLocation to store the model
 * and schedule a rebind. getStoreLocation reads the field back. No views are exposed as fields, so
 * the layout is updated only through the model. The static overloads inflate the layout or bind an
 * existing view, and those without a component supply DataBindingUtil's default one.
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
import jp.tallevel.datamodel.StoreLocation;

public abstract class StoreMapLocationInfoWindowBinding extends ViewDataBinding {
  /**
   * Subclasses write this field in setStoreLocation. It stays null until a model is set.
   */
  @Bindable
  protected StoreLocation mStoreLocation;

  /**
   * No view arguments are taken, because none of the layout's views are exposed publicly.
   */
  protected StoreMapLocationInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must both store the value and schedule a rebind. Null is accepted.
   */
  public abstract void setStoreLocation(@Nullable StoreLocation storeLocation);

  /**
   * Returns the last value given to setStoreLocation, or null if none was set.
   */
  @Nullable
  public StoreLocation getStoreLocation() {
    return mStoreLocation;
  }

  /**
   * Passing a null root with attachToRoot true is not valid, because attaching needs a parent.
   */
  @NonNull
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component unless a specific DataBindingComponent is needed.
   */
  @Deprecated
  @NonNull
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreMapLocationInfoWindowBinding>inflateInternal(inflater, R.layout.store_map_location_info_window, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the window's root view is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreMapLocationInfoWindowBinding>inflateInternal(inflater, R.layout.store_map_location_info_window, null, false, component);
  }

  /**
   * The view must come from store_map_location_info_window, because the overload below casts the
   * result to this type.
   */
  public static StoreMapLocationInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapLocationInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreMapLocationInfoWindowBinding)bind(component, view, R.layout.store_map_location_info_window);
  }
}
