/*
 * Gives typed access to three views of activity_content_detail: a container FrameLayout, a
 * CoordinatorLayout and a toolbar. It offers static factories that inflate that layout or bind a
 * tree already inflated from it. Each factory without a component argument supplies
 * DataBindingUtil's default component and calls its component-taking twin. That twin hands the
 * layout resource to ViewDataBinding, which returns the matching concrete binding.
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

/**
 * Abstract; instances are produced by the factories, and each view field is final once
 * constructed.
 */
public abstract class ActivityContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views must be passed in parameter order (container, coordinatorLayout, toolbar). Each one is
   * stored in the final field of the same name.
   */
  protected ActivityContentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, CoordinatorLayout coordinatorLayout,
      Toolbar toolbar) {
    // Superclass setup must come before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered. attachToRoot decides whether the
    // tree is also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_content_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.activity_content_detail so the inflated tree is wrapped in a binding of this
    // type.
    return ViewDataBinding.<ActivityContentDetailBinding>inflateInternal(inflater, R.layout.activity_content_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_content_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityContentDetailBinding>inflateInternal(inflater, R.layout.activity_content_detail, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_content_detail, since the lookup
   * is keyed by that layout.
   */
  public static ActivityContentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityContentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed last selects this binding type; the downcast relies on the view
    // matching it.
    return (ActivityContentDetailBinding)bind(component, view, R.layout.activity_content_detail);
  }
}
