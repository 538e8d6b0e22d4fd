/*
 * Gives typed access to the frame layout, coordinator layout and toolbar of the activity_version
 * layout. The inflate overloads create that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to a root already inflated from it; both use the same resource id.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class ActivityVersionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Invoked by the concrete subclass with views it has already located; the three fields are
   * assigned here only.
   */
  protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is added to
    // it.
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, null, false, component);
  }

  public static ActivityVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root view inflated from activity_version; any other view breaks the cast.
    return (ActivityVersionBinding)bind(component, view, R.layout.activity_version);
  }
}
