/*
 * Holds typed references to the main screen's views and offers static factories that either create
 * the layout or attach to one that already exists. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, using either the default binding
 * component or one the caller passes in. The bind overloads wrap a view tree that is already
 * inflated. The final view fields are filled once, by a subclass that has already found the views,
 * and never change afterwards.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.R;

/**
 * Main screen: toolbar, the tab container over the bottom navigation, and the side menu drawer.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Non-null once construction finishes, like every view field in this class, because the subclass
   * passes views it has already located.
   */
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final jp.tallevel.app.sidemenu.ui.SideMenuNavigationView sideMenu;

  /**
   * Kept as its own field next to sideMenu, so code can reach the list without going through the
   * side menu view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sideMenuRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Only a subclass that has already found each view calls this. _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
      , androidx.drawerlayout.widget.DrawerLayout drawerLayout
      , jp.tallevel.app.sidemenu.ui.SideMenuNavigationView sideMenu
      , androidx.recyclerview.widget.RecyclerView sideMenuRecyclerView
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.sideMenu = sideMenu;
    this.sideMenuRecyclerView = sideMenuRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil.setDefaultComponent, which
    // stays null unless something sets it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root LayoutParams are not resolved against a container,
    // and the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_main tree, and the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
