/*
 * Declares the eleven bound views of barcode_coupon_dialog: coupon and member barcode images with
 * their texts, two dotted progress indicators, a title, a close button, a border and the enclosing
 * layouts. It also holds the bindable coupon that subclasses fill through setCoupon. The static
 * inflate and bind overloads resolve through ViewDataBinding with R.layout.barcode_coupon_dialog,
 * and the overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated variants.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.HorizontalDottedProgressIndicatorView;
import jp.tallevel.datamodel.Coupon;

public abstract class BarcodeCouponDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final View border;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView memberBarcodeImage;

  @NonNull
  public final TextView memberBarcodeText;

  @NonNull
  public final HorizontalDottedProgressIndicatorView oneRowIndicator;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final HorizontalDottedProgressIndicatorView twoRowsIndicator;

  /**
   * The last coupon given to setCoupon; getCoupon returns it, and it stays null until something
   * sets it.
   */
  @Bindable
  protected Coupon mCoupon;

  /**
   * Parameters follow alphabetical field order, not layout order. The subclass passes binding
   * slots to match, for example barcodeImage from slot 2 and border from slot 11, so any reorder
   * here must be mirrored there.
   */
  protected BarcodeCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, TextView barcodeText, View border, Button closeBtn,
      LinearLayout container, ConstraintLayout dialogLayout, ImageView memberBarcodeImage,
      TextView memberBarcodeText, HorizontalDottedProgressIndicatorView oneRowIndicator,
      TextView titleTextView, HorizontalDottedProgressIndicatorView twoRowsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.border = border;
    this.closeBtn = closeBtn;
    this.container = container;
    this.dialogLayout = dialogLayout;
    this.memberBarcodeImage = memberBarcodeImage;
    this.memberBarcodeText = memberBarcodeText;
    this.oneRowIndicator = oneRowIndicator;
    this.titleTextView = titleTextView;
    this.twoRowsIndicator = twoRowsIndicator;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates barcode_coupon_dialog under root and returns its binding. With
    // attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<BarcodeCouponDialogBinding>inflateInternal(inflater, R.layout.barcode_coupon_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<BarcodeCouponDialogBinding>inflateInternal(inflater, R.layout.barcode_coupon_dialog, null, false, component);
  }

  @NonNull
  public static BarcodeCouponDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from barcode_coupon_dialog and casts it to this
    // type.
    return (BarcodeCouponDialogBinding)bind(component, view, R.layout.barcode_coupon_dialog);
  }
}
