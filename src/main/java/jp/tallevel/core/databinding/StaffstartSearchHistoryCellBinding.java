/*
 * Typed binding for the search-history cell, holding a StaffStartCoordinatesQueryParam as its
 * bindable param variable. Subclasses implement setParam, which turns the stored param into view
 * updates; getParam only returns the last stored value. All inflate and bind factories go to
 * ViewDataBinding with R.layout.staffstart_search_history_cell. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam;

public abstract class StaffstartSearchHistoryCellBinding extends ViewDataBinding {
  @Bindable
  protected StaffStartCoordinatesQueryParam mParam;

  protected StaffstartSearchHistoryCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value in mParam, marks it dirty and requests a rebind.
   */
  public abstract void setParam(@Nullable StaffStartCoordinatesQueryParam param);

  @Nullable
  public StaffStartCoordinatesQueryParam getParam() {
    return mParam;
  }

  @NonNull
  public static StaffstartSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartSearchHistoryCellBinding>inflateInternal(inflater, R.layout.staffstart_search_history_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached.
    return ViewDataBinding.<StaffstartSearchHistoryCellBinding>inflateInternal(inflater, R.layout.staffstart_search_history_cell, null, false, component);
  }

  public static StaffstartSearchHistoryCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartSearchHistoryCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding under this layout id and casts it to this type.
    return (StaffstartSearchHistoryCellBinding)bind(component, view, R.layout.staffstart_search_history_cell);
  }
}
