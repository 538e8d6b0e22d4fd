/*
 * Gives typed access to the activity_eap_modal layout's app bar and toolbar through two final
 * fields. The constructor sets them once, and a concrete binding calls it with those views already
 * found. The inflate overloads create the tree and the bind overloads wrap an existing one. The
 * shorter forms route through the deprecated ones with DataBindingUtil's default component.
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
 * Modal screen: app bar with toolbar over the container for the screen's fragment.
 */
public abstract class ActivityEapModalBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ActivityEapModalBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEapModalBinding>inflateInternal(inflater, R.layout.activity_eap_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEapModalBinding>inflateInternal(inflater, R.layout.activity_eap_modal, null, false, component);
  }

  public static ActivityEapModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEapModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root inflated from activity_eap_modal; the layout id decides
    // which binding is built.
    return (ActivityEapModalBinding)bind(component, view, R.layout.activity_eap_modal);
  }
}
