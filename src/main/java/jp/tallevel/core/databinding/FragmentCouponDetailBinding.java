/*
 * Describes the coupon detail layout. It holds thirteen typed views, including the coupon code and
 * copy button, the use and multi-use controls, and a favourite image, along with two bindable
 * variables: a Coupon and a RegexLinkTextListener. The getters read the protected fields, and the
 * setters are abstract, so a concrete subclass decides how a new value reaches the views. The
 * static inflate and bind overloads target R.layout.fragment_coupon_detail. Those without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that take one.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.Coupon;

public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final Button couponCodeCopyButton;

  @NonNull
  public final TextView couponCodeLabel;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView multipleUseButton;

  @NonNull
  public final LinearLayout multipleUseLayout;

  @NonNull
  public final NestedScrollView nativeLayout;

  @NonNull
  public final TextView noteMultipleUse;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button useButton;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Backing field for the listener variable, read by getListener. It starts null until the
   * subclass's setter assigns it.
   */
  @Bindable
  protected ContentBindingAdapter.RegexLinkTextListener mListener;

  protected FragmentCouponDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandName, LinearLayout container, TextView couponCode,
      Button couponCodeCopyButton, TextView couponCodeLabel, ImageView favButton,
      AspectRatioImageView imageView, TextView multipleUseButton, LinearLayout multipleUseLayout,
      NestedScrollView nativeLayout, TextView noteMultipleUse, TextView textView, Button useButton) {
    // The base class is set up first. Each view argument is then stored once in a final field, so
    // the views cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.container = container;
    this.couponCode = couponCode;
    this.couponCodeCopyButton = couponCodeCopyButton;
    this.couponCodeLabel = couponCodeLabel;
    this.favButton = favButton;
    this.imageView = imageView;
    this.multipleUseButton = multipleUseButton;
    this.multipleUseLayout = multipleUseLayout;
    this.nativeLayout = nativeLayout;
    this.noteMultipleUse = noteMultipleUse;
    this.textView = textView;
    this.useButton = useButton;
  }

  /**
   * Abstract, so what happens to the views when a coupon is set, including when it is null,
   * depends on the concrete subclass.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    // Returns whatever mCoupon currently holds, which is null before any setter has assigned it.
    return mCoupon;
  }

  /**
   * Abstract, like setCoupon, and the parameter may be null.
   */
  public abstract void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener listener);

  @Nullable
  public ContentBindingAdapter.RegexLinkTextListener getListener() {
    // Returns the mListener field directly, with no copying or fallback.
    return mListener;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the inflated view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, null, false, component);
  }

  @NonNull
  public static FragmentCouponDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_coupon_detail layout.
    return (FragmentCouponDetailBinding)bind(component, view, R.layout.fragment_coupon_detail);
  }
}
