/*
 * Exposes the views of the coupon_cell layout as typed public fields and holds the Coupon shown in
 * them. The inflate and bind methods create a binding for that layout, forwarding to overloads
 * that take a binding component and filling in DataBindingUtil's default when none is given.
 * setCoupon is left to the implementation, which stores the item and schedules a view update.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.Coupon;

public abstract class CouponCellBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView used;

  /**
   * Item last given to setCoupon, read back by getCoupon and by the update pass; null until set.
   */
  @Bindable
  protected Coupon mCoupon;

  /**
   * Views arrive already resolved from the inflated layout, so each field is set once here.
   */
  protected CouponCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView date, ImageView imageView, TextView time, TextView title,
      TextView used) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.imageView = imageView;
    this.time = time;
    this.title = title;
    this.used = used;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  /**
   * root may be null; the new view joins root only when attachToRoot is true.
   */
  @NonNull
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponCellBinding>inflateInternal(inflater, R.layout.coupon_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponCellBinding>inflateInternal(inflater, R.layout.coupon_cell, null, false, component);
  }

  /**
   * Attaches a binding to an existing view inflated from coupon_cell rather than inflating a new
   * one.
   */
  @NonNull
  public static CouponCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponCellBinding)bind(component, view, R.layout.coupon_cell);
  }
}
