/*
 * Declares the view handles of the inactive coupon list layout and the static entry points that
 * inflate that layout or wrap a view already holding it. The constructor only stores views handed
 * in by a subclass. Overloads without a component forward to the ones that take one, passing
 * DataBindingUtil's default component, and those delegate to ViewDataBinding, which returns the
 * concrete binding.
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

public abstract class FragmentCouponInactiveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's MGReSwipeRefreshLayout, so callers get its own API without a cast.
   */
  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass supplies all four views from its bindings array; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected FragmentCouponInactiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ProgressBar progress,
      RecyclerView recyclerView, MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_inactive_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<FragmentCouponInactiveListBinding>inflateInternal(inflater, R.layout.fragment_coupon_inactive_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_inactive_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponInactiveListBinding>inflateInternal(inflater, R.layout.fragment_coupon_inactive_list, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static FragmentCouponInactiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCouponInactiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentCouponInactiveListBinding)bind(component, view, R.layout.fragment_coupon_inactive_list);
  }
}
