/*
 * Holds typed references to the child views of the coupon cell layout, plus two bindable inputs: a
 * Boolean cancel flag and a Coupon. Static factories either inflate that layout or attach to a
 * view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or bind. The inputs sit in protected fields read by
 * plain getters, while their setters are abstract, so a subclass decides how a change reaches the
 * views.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.Coupon;

public abstract class CouponMultipleUseCouponCellBinding extends ViewDataBinding {
  /**
   * Boxed and may be null until a value is set; the getter returns it unchanged, without unboxing.
   */
  @Bindable
  protected Boolean mIsCancelEnabled;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Views arrive already located and are stored in parameter order. Many share a type such as
   * TextView, so passing two of them in swapped positions still compiles but wires the wrong
   * views.
   */
  protected CouponMultipleUseCouponCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcodeImage, LinearLayout barcodeLayout,
      TextView barcodeText, TextView cancelButton, LinearLayout cancelLayout,
      ConstraintLayout container, View dashedLine, View firstDottedLine, ImageView imageView,
      CardView multipleUseLayout, TextView periodEnd, TextView periodStart, LinearLayout rightHalf,
      TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.barcodeText = barcodeText;
    this.cancelButton = cancelButton;
    this.cancelLayout = cancelLayout;
    this.container = container;
    this.dashedLine = dashedLine;
    this.firstDottedLine = firstDottedLine;
    this.imageView = imageView;
    this.multipleUseLayout = multipleUseLayout;
    this.periodEnd = periodEnd;
    this.periodStart = periodStart;
    this.rightHalf = rightHalf;
    this.time = time;
    this.title = title;
  }

  /**
   * In CouponMultipleUseCouponCellBindingImpl this stores the value, marks it dirty and asks for a
   * rebind, so views update on a later pass, not inside this call.
   */
  public abstract void setIsCancelEnabled(Boolean isCancelEnabled);

  public Boolean getIsCancelEnabled() {
    return mIsCancelEnabled;
  }

  /**
   * Same contract as setIsCancelEnabled; the coupon feeds the title, image, periods and barcode
   * views.
   */
  public abstract void setCoupon(Coupon coupon);

  public Coupon getCoupon() {
    return mCoupon;
  }

  /**
   * Every view field is final and set once in the constructor, so a binding instance stays tied to
   * one inflated view tree.
   */
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dashedLine;

  @NonNull
  public final View firstDottedLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView multipleUseLayout;

  @NonNull
  public final TextView periodEnd;

  @NonNull
  public final TextView periodStart;

  @NonNull
  public final LinearLayout rightHalf;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static CouponMultipleUseCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponMultipleUseCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponMultipleUseCouponCellBinding>inflateInternal(inflater, R.layout.coupon_multiple_use_coupon_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static CouponMultipleUseCouponCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponMultipleUseCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponMultipleUseCouponCellBinding>inflateInternal(inflater, R.layout.coupon_multiple_use_coupon_cell, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  public static CouponMultipleUseCouponCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponMultipleUseCouponCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CouponMultipleUseCouponCellBinding)bind(component, view, R.layout.coupon_multiple_use_coupon_cell);
  }
}
