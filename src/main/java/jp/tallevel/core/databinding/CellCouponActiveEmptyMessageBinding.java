/*
 * Declares the bound views of cell_coupon_active_empty_message: a frame layout with a heading and
 * a message text, and no bindable variable. Its static factories inflate or bind that layout
 * through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so every path
 * ends in inflateInternal or bind with the same layout id.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class CellCouponActiveEmptyMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyMessage;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView message;

  /**
   * The fields are final and set only here, so they keep pointing at the views found when the
   * binding was created.
   */
  protected CellCouponActiveEmptyMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyMessage, TextView heading, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = emptyMessage;
    this.heading = heading;
    this.message = message;
  }

  @NonNull
  public static CellCouponActiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCouponActiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<CellCouponActiveEmptyMessageBinding>inflateInternal(inflater, R.layout.cell_coupon_active_empty_message, root, attachToRoot, component);
  }

  @NonNull
  public static CellCouponActiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCouponActiveEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view stays detached until the caller adds it.
    return ViewDataBinding.<CellCouponActiveEmptyMessageBinding>inflateInternal(inflater, R.layout.cell_coupon_active_empty_message, null, false, component);
  }

  @NonNull
  public static CellCouponActiveEmptyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCouponActiveEmptyMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts it to this type.
    return (CellCouponActiveEmptyMessageBinding)bind(component, view, R.layout.cell_coupon_active_empty_message);
  }
}
