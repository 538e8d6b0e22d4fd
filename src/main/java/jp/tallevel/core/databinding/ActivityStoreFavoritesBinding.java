/*
 * Gives typed access to the four views of the activity_store_favorites layout: a text view, a
 * coordinator layout, a frame layout and a toolbar. It gets them either by inflating that layout
 * or by attaching to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in the static bind, all with the
 * same layout resource id, so the concrete subclass the library picks fills the fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class ActivityStoreFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout storeDetailContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the concrete subclass once it has found the views. The references are final and set
   * once. _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected ActivityStoreFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, CoordinatorLayout coordinatorLayout, FrameLayout storeDetailContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.coordinatorLayout = coordinatorLayout;
    this.storeDetailContainer = storeDetailContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<ActivityStoreFavoritesBinding>inflateInternal(inflater, R.layout.activity_store_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityStoreFavoritesBinding>inflateInternal(inflater, R.layout.activity_store_favorites, null, false, component);
  }

  public static ActivityStoreFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_store_favorites layout, or the cast below
    // will not hold.
    return (ActivityStoreFavoritesBinding)bind(component, view, R.layout.activity_store_favorites);
  }
}
