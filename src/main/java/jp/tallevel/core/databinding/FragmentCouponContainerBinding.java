/*
 * Gives typed access to the tab strip, pager, multi-use card and its button in the coupon
 * container layout. It provides inflate and bind factories for R.layout.fragment_coupon_container.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one, and those overloads alone call ViewDataBinding. The root LinearLayout has no public
 * field here, so callers reach it only through getRoot().
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.tallevel.core.R;

public abstract class FragmentCouponContainerBinding extends ViewDataBinding {
  @NonNull
  public final CardView multipleUseLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Button useMultipleButton;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentCouponContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView multipleUseLayout, TabLayout tabs, Button useMultipleButton,
      ViewPager viewPager) {
    // The superclass is set up before the fields are assigned. _localFieldCount is the number of
    // observable fields to watch, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleUseLayout = multipleUseLayout;
    this.tabs = tabs;
    this.useMultipleButton = useMultipleButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCouponContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the view takes its layout params from root, and it is added to root
    // only if attachToRoot is true.
    return ViewDataBinding.<FragmentCouponContainerBinding>inflateInternal(inflater, R.layout.fragment_coupon_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller must place getRoot() in the hierarchy.
    return ViewDataBinding.<FragmentCouponContainerBinding>inflateInternal(inflater, R.layout.fragment_coupon_container, null, false, component);
  }

  @NonNull
  public static FragmentCouponContainerBinding bind(@NonNull View view) {
    // The default component may be null, and the call still binds, since the component parameter
    // is nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_coupon_container.
    return (FragmentCouponContainerBinding)bind(component, view, R.layout.fragment_coupon_container);
  }
}
