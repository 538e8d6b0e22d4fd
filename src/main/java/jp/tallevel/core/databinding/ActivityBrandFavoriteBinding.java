/*
 * Gives typed access to three views of activity_brand_favorite: a brand content FrameLayout, a
 * CoordinatorLayout and a toolbar. It can obtain them by inflating that layout or by binding an
 * existing tree built from it. Each short overload fills in DataBindingUtil's default component
 * and calls the longer one. The longer one passes the layout ID to ViewDataBinding to produce the
 * concrete binding.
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
 * Built only through the static factories; the concrete class supplies the views.
 */
public abstract class ActivityBrandFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout brandContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three views must be passed in parameter order (brandContainer, coordinatorLayout,
   * toolbar); each is kept in a final field.
   */
  protected ActivityBrandFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout brandContainer, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
    // Superclass setup comes first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandContainer = brandContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBrandFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. When attachToRoot is true, the inflated tree is also
    // added as a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_brand_favorite, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBrandFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandFavoriteBinding>inflateInternal(inflater, R.layout.activity_brand_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_brand_favorite, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBrandFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so only the binding's root comes back to
    // the caller.
    return ViewDataBinding.<ActivityBrandFavoriteBinding>inflateInternal(inflater, R.layout.activity_brand_favorite, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_brand_favorite.
   */
  public static ActivityBrandFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBrandFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID given here selects this binding type, which the downcast relies on.
    return (ActivityBrandFavoriteBinding)bind(component, view, R.layout.activity_brand_favorite);
  }
}
