/*
 * Declares the binding for the store_location_cell layout: five views held as final fields and one
 * bindable StoreLocationWithDistance, whose setter a subclass supplies. The inflate overloads
 * inflate that layout, and bind attaches to a view already inflated from it. The overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.StoreLocationWithDistance;

public abstract class StoreLocationCellBinding extends ViewDataBinding {
  @NonNull
  public final View articleUnderLine;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceInfo;

  @NonNull
  public final TextView postName;

  @NonNull
  public final TextView shopName;

  /**
   * Holds the value last given to setStoreLocation and is returned as-is by getStoreLocation.
   */
  @Bindable
  protected StoreLocationWithDistance mStoreLocation;

  /**
   * Takes the views already found by the subclass and stores them; _localFieldCount is passed on
   * to ViewDataBinding unchanged.
   */
  protected StoreLocationCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View articleUnderLine, TextView distance, TextView distanceInfo, TextView postName,
      TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleUnderLine = articleUnderLine;
    this.distance = distance;
    this.distanceInfo = distanceInfo;
    this.postName = postName;
    this.shopName = shopName;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setStoreLocation(@Nullable StoreLocationWithDistance storeLocation);

  @Nullable
  public StoreLocationWithDistance getStoreLocation() {
    return mStoreLocation;
  }

  @NonNull
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<StoreLocationCellBinding>inflateInternal(inflater, R.layout.store_location_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<StoreLocationCellBinding>inflateInternal(inflater, R.layout.store_location_cell, null, false, component);
  }

  public static StoreLocationCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocationCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from store_location_cell, or the binding found for it will not match this
    // type.
    return (StoreLocationCellBinding)bind(component, view, R.layout.store_location_cell);
  }
}
