/*
 * Holds final references to four views of the fragment_coupon_multiple_use_display layout: a
 * Button, a NestedScrollView, a ProgressBar and a RecyclerView. Instances come only from inflate,
 * which builds the view tree for this layout id, or from bind, which attaches to a tree already
 * built. Both go through ViewDataBinding, and the subclass constructor fills every field before
 * the object is returned.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Coupons being used together: the list (coupons and the member barcode) in a scroll view, and the
 * complete button.
 */
public abstract class FragmentCouponMultipleUseDisplayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button completeButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView container;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameters are in alphabetical field order; because all four types differ, a mismatch between
   * the id table and the subclass casts shows up as a ClassCastException at construction.
   */
  protected FragmentCouponMultipleUseDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button completeButton
      , androidx.core.widget.NestedScrollView container
      , android.widget.ProgressBar progress
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.container = container;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root is used only to build layout params for the inflated
   * LinearLayout root.
   */
  @NonNull
  public static FragmentCouponMultipleUseDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponMultipleUseDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponMultipleUseDisplayBinding>inflateInternal(inflater, R.layout.fragment_coupon_multiple_use_display, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, using the default binding component.
   */
  @NonNull
  public static FragmentCouponMultipleUseDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponMultipleUseDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponMultipleUseDisplayBinding>inflateInternal(inflater, R.layout.fragment_coupon_multiple_use_display, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_coupon_multiple_use_display layout; the base
   * binding found for that id is cast to this type.
   */
  public static FragmentCouponMultipleUseDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponMultipleUseDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponMultipleUseDisplayBinding)bind(component, view, R.layout.fragment_coupon_multiple_use_display);
  }
}
