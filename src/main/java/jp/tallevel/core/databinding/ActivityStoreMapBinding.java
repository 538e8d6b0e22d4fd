/*
 * Gives typed access to six views of the activity_store_map layout: an app bar, a frame layout, a
 * coordinator layout, an image view, a drawer layout and a toolbar. It gets them either by
 * inflating that layout or by attaching to an already inflated root. All inflate overloads go
 * through ViewDataBinding.inflateInternal and all bind overloads go through the static bind,
 * always with R.layout.activity_store_map, so a concrete subclass fills the fields. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.tallevel.core.R;

public abstract class ActivityStoreMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * The concrete subclass fills this from slot 0 of its bindings array, so it holds the layout's
   * root view.
   */
  @NonNull
  public final DrawerLayout mainDrawer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass calls this after locating the views. Each reference is stored once, and
   * _localFieldCount is passed on for ViewDataBinding's tracking of observed fields.
   */
  protected ActivityStoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout container, CoordinatorLayout coordinatorLayout,
      ImageView iconImage, DrawerLayout mainDrawer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.iconImage = iconImage;
    this.mainDrawer = mainDrawer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<ActivityStoreMapBinding>inflateInternal(inflater, R.layout.activity_store_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<ActivityStoreMapBinding>inflateInternal(inflater, R.layout.activity_store_map, null, false, component);
  }

  public static ActivityStoreMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from activity_store_map for the cast to hold.
    return (ActivityStoreMapBinding)bind(component, view, R.layout.activity_store_map);
  }
}
