/*
 * Holds typed references to the three views of the coupon notification layout: a frame, its
 * background row and a message text. It also offers static entry points that inflate that layout
 * or attach to a view already inflated from it. Each inflate and bind overload without a component
 * passes the library's default component to its deprecated counterpart, which does the work
 * through ViewDataBinding.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

@SuppressWarnings("unused")
public abstract class MembershipCouponNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout availableCouponNotification;

  @NonNull
  public final LinearLayout availableCouponNotificationBackground;

  @NonNull
  public final TextView message;

  /**
   * Called by the implementing class with the views already looked up; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected MembershipCouponNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout availableCouponNotification,
      LinearLayout availableCouponNotificationBackground, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableCouponNotification = availableCouponNotification;
    this.availableCouponNotificationBackground = availableCouponNotificationBackground;
    this.message = message;
  }

  @NonNull
  public static MembershipCouponNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater: root supplies layout parameters and, when
    // attachToRoot is true, also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipCouponNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipCouponNotificationBinding>inflateInternal(inflater, R.layout.membership_coupon_notification, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipCouponNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipCouponNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<MembershipCouponNotificationBinding>inflateInternal(inflater, R.layout.membership_coupon_notification, null, false, component);
  }

  public static MembershipCouponNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipCouponNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a membership_coupon_notification layout, because the binding
    // found for that layout id is what the cast expects.
    return (MembershipCouponNotificationBinding)bind(component, view, R.layout.membership_coupon_notification);
  }
}
