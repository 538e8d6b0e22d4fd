/*
 * Gives typed access to the sort dropdown cell's views and offers the static ways to get a
 * binding: inflate the layout fresh, or bind a view that already exists. The overloads that take
 * no component pass DataBindingUtil's default component on to the overloads that do. Those
 * overloads hand the layout resource to ViewDataBinding, so every path ends at the same layout and
 * returns this abstract type.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;

public abstract class StaffstartSortDropdownCellBinding extends ViewDataBinding {
  /**
   * The cell's text view. The subclass constructor passes it in from its view lookup, and it is
   * never reassigned afterwards.
   */
  @NonNull
  public final TextView label;

  protected StaffstartSortDropdownCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static StaffstartSortDropdownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is only passed through. Whether the inflated view is added to it depends on
    // attachToRoot, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSortDropdownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is left unattached.
    return ViewDataBinding.<StaffstartSortDropdownCellBinding>inflateInternal(inflater, R.layout.staffstart_sort_dropdown_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartSortDropdownCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSortDropdownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<StaffstartSortDropdownCellBinding>inflateInternal(inflater, R.layout.staffstart_sort_dropdown_cell, null, false, component);
  }

  public static StaffstartSortDropdownCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartSortDropdownCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from the sort dropdown
    // cell layout, rather than inflating a new one.
    return (StaffstartSortDropdownCellBinding)bind(component, view, R.layout.staffstart_sort_dropdown_cell);
  }
}
