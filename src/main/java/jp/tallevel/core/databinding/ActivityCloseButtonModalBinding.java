/*
 * Gives access to six views of activity_close_button_modal: an app bar, a close ImageButton, a
 * content FrameLayout, a CoordinatorLayout, a LinearLayout and a toolbar. The binding is created
 * by inflating that layout or by binding an existing tree inflated from it. Overloads that lack a
 * component look up DataBindingUtil's default one and forward to the overloads that take it. Those
 * pass the layout resource to ViewDataBinding, which returns the concrete class.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.tallevel.core.R;

/**
 * Instances come only from the factories; each view field is final and set exactly once.
 */
public abstract class ActivityCloseButtonModalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * An ImageButton, not a Button; code attaching click handling works on this view directly.
   */
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Named main but typed LinearLayout; the separate content FrameLayout is a different view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Six views arrive in field order: appBarLayout, closeBtn, content, coordinatorLayout, main,
   * toolbar. A concrete class must keep that sequence, because the parameters are typed but the
   * three layouts could still be swapped by mistake if their types line up.
   */
  protected ActivityCloseButtonModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageButton closeBtn, FrameLayout content,
      CoordinatorLayout coordinatorLayout, LinearLayout main, Toolbar toolbar) {
    // Superclass initialisation runs before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.closeBtn = closeBtn;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.main = main;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCloseButtonModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. root with attachToRoot true makes the new tree its child;
    // with false, root only shapes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_close_button_modal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCloseButtonModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseButtonModalBinding>inflateInternal(inflater, R.layout.activity_close_button_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseButtonModalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached tree and must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_close_button_modal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCloseButtonModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseButtonModalBinding>inflateInternal(inflater, R.layout.activity_close_button_modal, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_close_button_modal, since the
   * lookup is keyed by that layout.
   */
  public static ActivityCloseButtonModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCloseButtonModalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Component first, layout ID last. That ID chooses this binding type, which is why the
    // downcast matches.
    return (ActivityCloseButtonModalBinding)bind(component, view, R.layout.activity_close_button_modal);
  }
}
