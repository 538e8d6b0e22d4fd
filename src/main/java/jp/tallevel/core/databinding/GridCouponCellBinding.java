/*
 * Declares the nine view references and the bindable Coupon for the grid_coupon_cell layout.
 * Applying the coupon to the views is left to a subclass through setCoupon. The static inflate and
 * bind methods resolve to R.layout.grid_coupon_cell, using DataBindingUtil.getDefaultComponent()
 * in the overloads that take no component.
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
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.datamodel.Coupon;

public abstract class GridCouponCellBinding extends ViewDataBinding {
  @NonNull
  public final View dashedLine;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView multipleUseButton;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView periodEnd2;

  @NonNull
  public final TextView periodStart;

  @NonNull
  public final ImageView ribbonDone;

  @NonNull
  public final TextView title;

  /**
   * Holds the coupon last passed to setCoupon. It may be null, and getCoupon returns it as is.
   */
  @Bindable
  protected Coupon mCoupon;

  /**
   * Subclasses pass the views positionally from their bindings array, so the parameter order here
   * must match their super call.
   */
  protected GridCouponCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dashedLine, ImageView favButton, AspectRatioImageView imageView,
      TextView multipleUseButton, TextView note, TextView periodEnd2, TextView periodStart,
      ImageView ribbonDone, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashedLine = dashedLine;
    this.favButton = favButton;
    this.imageView = imageView;
    this.multipleUseButton = multipleUseButton;
    this.note = note;
    this.periodEnd2 = periodEnd2;
    this.periodStart = periodStart;
    this.ribbonDone = ribbonDone;
    this.title = title;
  }

  /**
   * The base class only stores the coupon through mCoupon; a subclass turns it into view state.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the cell is also added to
    // root.
    return ViewDataBinding.<GridCouponCellBinding>inflateInternal(inflater, R.layout.grid_coupon_cell, root, attachToRoot, component);
  }

  @NonNull
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the cell without a parent; the caller, such as a list adapter, attaches it.
    return ViewDataBinding.<GridCouponCellBinding>inflateInternal(inflater, R.layout.grid_coupon_cell, null, false, component);
  }

  @NonNull
  public static GridCouponCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridCouponCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from grid_coupon_cell and casts the result to this binding type.
    return (GridCouponCellBinding)bind(component, view, R.layout.grid_coupon_cell);
  }
}
