/*
 * Exposes four views of the code_pin_activity layout (a container frame, a coordinator layout, an
 * icon image and a toolbar) and static factories that inflate that layout or bind to an existing
 * instance of it. The factories without a component pass DataBindingUtil's default component to
 * the overloads that take one, which call ViewDataBinding with the code_pin_activity layout id.
 * The root view itself is not exposed here; only the concrete subclass holds it.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

@SuppressWarnings("unused")
public abstract class CodePinActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes in the looked-up views; _localFieldCount goes through to ViewDataBinding
   * unchanged.
   */
  protected CodePinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout coordinatorLayout, ImageView iconImage,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodePinActivityBinding>inflateInternal(inflater, R.layout.code_pin_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root, for example with an
    // activity's setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CodePinActivityBinding>inflateInternal(inflater, R.layout.code_pin_activity, null, false, component);
  }

  public static CodePinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodePinActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated code_pin_activity layout, because the result is
    // cast to this type.
    return (CodePinActivityBinding)bind(component, view, R.layout.code_pin_activity);
  }
}
