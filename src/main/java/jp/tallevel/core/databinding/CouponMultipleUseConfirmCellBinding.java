/*
 * Exposes the views of the coupon_multiple_use_confirm_cell layout as typed public fields and
 * holds the Coupon bound to them. The static inflate and bind methods create a binding for that
 * layout. The short overloads pass DataBindingUtil's default component to the overloads that call
 * ViewDataBinding directly. setCoupon is abstract; the implementation stores the item in mCoupon
 * and schedules the pass that writes its title, dates, status and button text into the views.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.datamodel.Coupon;

public abstract class CouponMultipleUseConfirmCellBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final View dashedLine;

  @NonNull
  public final FrameLayout favButton;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView periodEnd;

  @NonNull
  public final TextView periodEnd2;

  @NonNull
  public final TextView periodStart;

  @NonNull
  public final ImageView ribbonDone;

  @NonNull
  public final TextView title;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Each view is resolved once from the inflated layout and assigned to its final field.
   */
  protected CouponMultipleUseConfirmCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, View dashedLine, FrameLayout favButton,
      AspectRatioImageView imageView, TextView note, TextView periodEnd, TextView periodEnd2,
      TextView periodStart, ImageView ribbonDone, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.dashedLine = dashedLine;
    this.favButton = favButton;
    this.imageView = imageView;
    this.note = note;
    this.periodEnd = periodEnd;
    this.periodEnd2 = periodEnd2;
    this.periodStart = periodStart;
    this.ribbonDone = ribbonDone;
    this.title = title;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  /**
   * Inflates under root, which may be null; attachToRoot decides whether the new view is added to
   * it.
   */
  @NonNull
  public static CouponMultipleUseConfirmCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponMultipleUseConfirmCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponMultipleUseConfirmCellBinding>inflateInternal(inflater, R.layout.coupon_multiple_use_confirm_cell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the returned root view itself.
   */
  @NonNull
  public static CouponMultipleUseConfirmCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponMultipleUseConfirmCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponMultipleUseConfirmCellBinding>inflateInternal(inflater, R.layout.coupon_multiple_use_confirm_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from coupon_multiple_use_confirm_cell instead of creating one.
   */
  @NonNull
  public static CouponMultipleUseConfirmCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding returns for this layout to this type.
   */
  @NonNull
  @Deprecated
  public static CouponMultipleUseConfirmCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CouponMultipleUseConfirmCellBinding)bind(component, view, R.layout.coupon_multiple_use_confirm_cell);
  }
}
