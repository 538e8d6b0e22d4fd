/*
 * Gives typed access to the staff cell's rank text and staff image, and holds the Staff value the
 * cell shows. Callers get an instance from an inflate or bind overload and then call setStaff. The
 * subclass stores the value in mStaff and schedules a rebind, and getStaff reads the same field
 * back. Overloads without a component argument fill in DataBindingUtil's default component, so all
 * of them end at the staff cell layout.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.staffstart.Staff;

public abstract class StaffstartStaffCellBinding extends ViewDataBinding {
  /**
   * Rank text view. The subclass fills it with the staff's rank number as a string, or clears it
   * when there is none.
   */
  @NonNull
  public final TextView rank;

  /**
   * Image view for the staff picture. The subclass never writes to it, so the image has to be set
   * by whoever uses the binding.
   */
  @NonNull
  public final ImageView staffImage;

  @Bindable
  protected Staff mStaff;

  protected StaffstartStaffCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rank, ImageView staffImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rank = rank;
    this.staffImage = staffImage;
  }

  /**
   * Implementations must store the value and request a rebind. A null staff is allowed and clears
   * the bound texts on the next pass.
   */
  public abstract void setStaff(@Nullable Staff staff);

  @Nullable
  public Staff getStaff() {
    return mStaff;
  }

  @NonNull
  public static StaffstartStaffCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartStaffCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // left unattached.
    return ViewDataBinding.<StaffstartStaffCellBinding>inflateInternal(inflater, R.layout.staffstart_staff_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartStaffCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartStaffCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<StaffstartStaffCellBinding>inflateInternal(inflater, R.layout.staffstart_staff_cell, null, false, component);
  }

  public static StaffstartStaffCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartStaffCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the staff cell layout instead of
    // inflating a new one.
    return (StaffstartStaffCellBinding)bind(component, view, R.layout.staffstart_staff_cell);
  }
}
