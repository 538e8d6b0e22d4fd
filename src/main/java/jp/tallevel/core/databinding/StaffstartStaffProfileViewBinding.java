/*
 * Gives typed access to a staff profile view and holds the StaffFull value it shows. The exposed
 * views are the follower count, store info area, SNS list, follow button and profile image.
 * Instances come from the inflate and bind overloads, which all resolve to the staff profile
 * layout and fall back to DataBindingUtil's default component when none is given. The subclass
 * implements setStaff: it stores the value in mStaff and schedules a rebind that fills the texts
 * and toggles visibility. getStaff returns the stored value.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.staffstart.StaffFull;

public abstract class StaffstartStaffProfileViewBinding extends ViewDataBinding {
  /**
   * Follower count text. The subclass never writes to it, so whoever uses the binding fills it.
   */
  @NonNull
  public final TextView followerNumber;

  /**
   * Container for the store details. The subclass sets it to GONE when the staff has no store and
   * to VISIBLE otherwise.
   */
  @NonNull
  public final LinearLayout showStaffStoreInfoArea;

  /**
   * List for SNS entries. This binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView snsRecyclerView;

  /**
   * Follow button. Its text, selected state and visibility all come from the staff's favorite
   * button data and favorited flag.
   */
  @NonNull
  public final Button staffFollowButton;

  /**
   * Profile image. The binding never writes to it, so the image has to be loaded elsewhere.
   */
  @NonNull
  public final ImageView staffProfileImage;

  @Bindable
  protected StaffFull mStaff;

  protected StaffstartStaffProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView followerNumber, LinearLayout showStaffStoreInfoArea, RecyclerView snsRecyclerView, Button staffFollowButton, ImageView staffProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followerNumber = followerNumber;
    this.showStaffStoreInfoArea = showStaffStoreInfoArea;
    this.snsRecyclerView = snsRecyclerView;
    this.staffFollowButton = staffFollowButton;
    this.staffProfileImage = staffProfileImage;
  }

  /**
   * A null staff is allowed. The next pass then clears the texts and hides every optional part.
   */
  public abstract void setStaff(@Nullable StaffFull staff);

  @Nullable
  public StaffFull getStaff() {
    return mStaff;
  }

  @NonNull
  public static StaffstartStaffProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartStaffProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // left unattached.
    return ViewDataBinding.<StaffstartStaffProfileViewBinding>inflateInternal(inflater, R.layout.staffstart_staff_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartStaffProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartStaffProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaffstartStaffProfileViewBinding>inflateInternal(inflater, R.layout.staffstart_staff_profile_view, null, false, component);
  }

  public static StaffstartStaffProfileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartStaffProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the staff profile layout instead of
    // inflating a new one.
    return (StaffstartStaffProfileViewBinding)bind(component, view, R.layout.staffstart_staff_profile_view);
  }
}
