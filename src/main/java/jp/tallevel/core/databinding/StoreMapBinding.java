/*
 * Gives typed access to the views of the store_map layout: the map container, search view,
 * current-location button, store list with its header, and a progress overlay. There are no
 * bindable variables, so callers use the public fields directly. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.store_map. The
 * overloads without a component use DataBindingUtil's default component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.tallevel.core.R;

public abstract class StoreMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton currentLocationButton;

  /**
   * This is an empty FrameLayout in the binding's API. Whatever fills it is added at run time by
   * the caller.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * The progress bar sits inside this layout, so callers can show or hide the whole overlay
   * through this view.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView storeListHeader;

  /**
   * This layout contains storeListHeader and recyclerView, so its visibility controls the whole
   * list section.
   */
  @NonNull
  public final LinearLayout storeListLayout;

  /**
   * All eight views must already be found in the tree. The fields are final and cannot be replaced
   * after construction.
   */
  protected StoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton currentLocationButton, FrameLayout mapContainer, ProgressBar progress, FrameLayout progressLayout, RecyclerView recyclerView, SearchView searchView, TextView storeListHeader, LinearLayout storeListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocationButton = currentLocationButton;
    this.mapContainer = mapContainer;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.storeListHeader = storeListHeader;
    this.storeListLayout = storeListLayout;
  }

  /**
   * With attachToRoot true, root must be non-null and receives the inflated tree.
   */
  @NonNull
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component. An explicit component overrides the default one only
   * for this binding.
   */
  @Deprecated
  @NonNull
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreMapBinding>inflateInternal(inflater, R.layout.store_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreMapBinding>inflateInternal(inflater, R.layout.store_map, null, false, component);
  }

  /**
   * The view must come from store_map, because the overload below casts the result to this type.
   */
  public static StoreMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreMapBinding)bind(component, view, R.layout.store_map);
  }
}
