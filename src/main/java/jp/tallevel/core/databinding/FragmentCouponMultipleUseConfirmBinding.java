/*
 * Declares the view handles of the multiple-use confirmation layout, with its two buttons, list,
 * progress bar and container, plus static entry points that inflate that layout or wrap an
 * existing view. The constructor only stores views passed in by a subclass. Component-less
 * overloads forward with DataBindingUtil's default component, and the others delegate to
 * ViewDataBinding, which returns the concrete binding.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;

public abstract class FragmentCouponMultipleUseConfirmBinding extends ViewDataBinding {
  /**
   * Public so a caller can attach click handling; nothing in this binding sets a listener on
   * either button.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button useButton;

  /**
   * Views arrive already cast by the subclass, in this parameter order; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected FragmentCouponMultipleUseConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, LinearLayout container, ProgressBar progress,
      RecyclerView recyclerView, Button useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.container = container;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.useButton = useButton;
  }

  @NonNull
  public static FragmentCouponMultipleUseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_multiple_use_confirm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponMultipleUseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCouponMultipleUseConfirmBinding>inflateInternal(inflater, R.layout.fragment_coupon_multiple_use_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponMultipleUseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout parameters and is
    // attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_multiple_use_confirm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponMultipleUseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponMultipleUseConfirmBinding>inflateInternal(inflater, R.layout.fragment_coupon_multiple_use_confirm, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static FragmentCouponMultipleUseConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCouponMultipleUseConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class inside the library, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentCouponMultipleUseConfirmBinding)bind(component, view, R.layout.fragment_coupon_multiple_use_confirm);
  }
}
