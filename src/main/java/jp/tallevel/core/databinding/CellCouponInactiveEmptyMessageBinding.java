/*
 * Declares the binding type for the used-coupon empty-state cell, exposing its heading and message
 * text views as public final fields. The static inflate overloads create the cell's views from
 * R.layout.cell_coupon_inactive_empty_message. The bind overloads wrap views that already hold
 * that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one.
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
 * Empty-state cell of the used-coupon list: heading and message.
 */
public abstract class CellCouponInactiveEmptyMessageBinding extends ViewDataBinding {
  /**
   * Set by the subclass from the inflated tree; callers can write text into it directly.
   */
  @NonNull
  public final android.widget.TextView heading;

  @NonNull
  public final android.widget.TextView message;

  /**
   * The subclass must pass the heading and message in that order. Swapping them would swap the two
   * fields.
   */
  protected CellCouponInactiveEmptyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView heading
      , android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.message = message;
  }

  @NonNull
  public static CellCouponInactiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root to a parent itself, for
    // example when a list adapter creates the cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCouponInactiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the views and the binding together, so both text view fields are set on the returned
    // object.
    return ViewDataBinding.<CellCouponInactiveEmptyMessageBinding>inflateInternal(inflater, R.layout.cell_coupon_inactive_empty_message, root, attachToRoot, component);
  }

  @NonNull
  public static CellCouponInactiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCouponInactiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<CellCouponInactiveEmptyMessageBinding>inflateInternal(inflater, R.layout.cell_coupon_inactive_empty_message, null, false, component);
  }

  public static CellCouponInactiveEmptyMessageBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCouponInactiveEmptyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, which is why the cast to this
    // type holds.
    return (CellCouponInactiveEmptyMessageBinding)bind(component, view, R.layout.cell_coupon_inactive_empty_message);
  }
}
