/*
 * Exposes the four views of the active-coupon list layout as typed final fields, and offers static
 * factories that either inflate R.layout.fragment_coupon_active_list or attach to a view that is
 * already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. Only the
 * overloads that take a component call into ViewDataBinding. A concrete subclass hands the located
 * views to the protected constructor.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class FragmentCouponActiveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  protected FragmentCouponActiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ProgressBar progress, RecyclerView recyclerView,
      MGReSwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track, and the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentCouponActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: a non-null root supplies layout
    // params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCouponActiveListBinding>inflateInternal(inflater, R.layout.fragment_coupon_active_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no layout params from a container and is not attached, so the
    // caller must add getRoot() itself.
    return ViewDataBinding.<FragmentCouponActiveListBinding>inflateInternal(inflater, R.layout.fragment_coupon_active_list, null, false, component);
  }

  @NonNull
  public static FragmentCouponActiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponActiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_coupon_active_list layout.
    return (FragmentCouponActiveListBinding)bind(component, view, R.layout.fragment_coupon_active_list);
  }
}
