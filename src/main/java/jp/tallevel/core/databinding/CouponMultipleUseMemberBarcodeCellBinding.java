/*
 * Holds typed references to the views of the member barcode cell layout, plus one bindable input,
 * a CouponMultipleConfirmation. Static factories inflate the layout or attach to an existing view.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones, which give the layout id to ViewDataBinding.inflateInternal or bind. The input
 * is kept in a protected field read by its getter, while the abstract setter leaves the update
 * path to a subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.HorizontalDottedProgressIndicatorView;
import jp.tallevel.datamodel.CouponMultipleConfirmation;

public abstract class CouponMultipleUseMemberBarcodeCellBinding extends ViewDataBinding {
  @Bindable
  protected CouponMultipleConfirmation mConfirmation;

  /**
   * The six views arrive already located and are stored once in final fields, in parameter order.
   */
  protected CouponMultipleUseMemberBarcodeCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countDownTextview, ImageView memberBarcodeImage,
      TextView memberBarcodeText, CardView multipleUseLayout, LinearLayout timeLimitLayout,
      HorizontalDottedProgressIndicatorView twoRowsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTextview = countDownTextview;
    this.memberBarcodeImage = memberBarcodeImage;
    this.memberBarcodeText = memberBarcodeText;
    this.multipleUseLayout = multipleUseLayout;
    this.timeLimitLayout = timeLimitLayout;
    this.twoRowsIndicator = twoRowsIndicator;
  }

  /**
   * CouponMultipleUseMemberBarcodeCellBindingImpl implements this by storing the value, marking it
   * dirty and requesting a rebind.
   */
  public abstract void setConfirmation(@Nullable CouponMultipleConfirmation confirmation);

  @Nullable
  public CouponMultipleConfirmation getConfirmation() {
    return mConfirmation;
  }

  @NonNull
  public final TextView countDownTextview;

  @NonNull
  public final ImageView memberBarcodeImage;

  @NonNull
  public final TextView memberBarcodeText;

  @NonNull
  public final CardView multipleUseLayout;

  @NonNull
  public final LinearLayout timeLimitLayout;

  /**
   * A view class from this app's own toolkit package, not from the platform.
   */
  @NonNull
  public final HorizontalDottedProgressIndicatorView twoRowsIndicator;

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static CouponMultipleUseMemberBarcodeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponMultipleUseMemberBarcodeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponMultipleUseMemberBarcodeCellBinding>inflateInternal(inflater, R.layout.coupon_multiple_use_member_barcode_cell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: root is null and attachToRoot is false.
   */
  @NonNull
  public static CouponMultipleUseMemberBarcodeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponMultipleUseMemberBarcodeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponMultipleUseMemberBarcodeCellBinding>inflateInternal(inflater, R.layout.coupon_multiple_use_member_barcode_cell, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  public static CouponMultipleUseMemberBarcodeCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponMultipleUseMemberBarcodeCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CouponMultipleUseMemberBarcodeCellBinding)bind(component, view, R.layout.coupon_multiple_use_member_barcode_cell);
  }
}
