/*
 * Wraps the staffstart_empty_search_history_cell layout in a binding that exposes no child views
 * and no variables. inflate creates the layout and returns the binding, and bind wraps an existing
 * view of that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those deprecated overloads
 * call ViewDataBinding with this layout id.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;

public abstract class StaffstartEmptySearchHistoryCellBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to set.
   */
  protected StaffstartEmptySearchHistoryCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StaffstartEmptySearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; otherwise root, if not null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartEmptySearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartEmptySearchHistoryCellBinding>inflateInternal(inflater, R.layout.staffstart_empty_search_history_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartEmptySearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartEmptySearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<StaffstartEmptySearchHistoryCellBinding>inflateInternal(inflater, R.layout.staffstart_empty_search_history_cell, null, false, component);
  }

  public static StaffstartEmptySearchHistoryCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartEmptySearchHistoryCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from staffstart_empty_search_history_cell.
    return (StaffstartEmptySearchHistoryCellBinding)bind(component, view, R.layout.staffstart_empty_search_history_cell);
  }
}
