/*
 * Describes one store row: the shop name and post name text views, an underline view, and the
 * bindable store location that they show. Subclasses implement setStoreLocation to store the value
 * and trigger a rebind. getStoreLocation returns the last value set, or null before any set. The
 * static methods inflate the store_search_cell layout or bind a view made from it; the short forms
 * supply the default binding component.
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
import jp.tallevel.datamodel.StoreLocationWithoutDistance;

public abstract class StoreSearchCellBinding extends ViewDataBinding {
  @NonNull
  public final View articleUnderLine;

  @NonNull
  public final TextView postName;

  @NonNull
  public final TextView shopName;

  @Bindable
  protected StoreLocationWithoutDistance mStoreLocation;

  protected StoreSearchCellBinding(Object _bindingComponent, View _root, int _localFieldCount, View articleUnderLine, TextView postName, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleUnderLine = articleUnderLine;
    this.postName = postName;
    this.shopName = shopName;
  }

  /**
   * Null is allowed; the implementation then passes null text to both text views.
   */
  public abstract void setStoreLocation(@Nullable StoreLocationWithoutDistance storeLocation);

  @Nullable
  public StoreLocationWithoutDistance getStoreLocation() {
    return mStoreLocation;
  }

  @NonNull
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<StoreSearchCellBinding>inflateInternal(inflater, R.layout.store_search_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreSearchCellBinding>inflateInternal(inflater, R.layout.store_search_cell, null, false, component);
  }

  public static StoreSearchCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreSearchCellBinding)bind(component, view, R.layout.store_search_cell);
  }
}
