/*
 * Holds the startup select layout's two buttons and two texts as public final fields that the
 * subclass sets once. The inflate overloads build the tree from R.layout.fragment_startup_select,
 * and bind wraps a tree already built from it. Overloads without a component pass
 * DataBindingUtil's default to the deprecated overloads that take one.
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
 * Start page: new users start, users who changed devices restore their data.
 */
public abstract class FragmentStartupSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button restoreButton;

  @NonNull
  public final android.widget.Button startUsingButton;

  @NonNull
  public final android.widget.TextView text1;

  @NonNull
  public final android.widget.TextView text2;

  /**
   * _localFieldCount counts the observable fields the subclass watches;
   * FragmentStartupSelectBindingImpl passes 0. Parameter order matches the fields, not the layout.
   */
  protected FragmentStartupSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button restoreButton
      , android.widget.Button startUsingButton
      , android.widget.TextView text1
      , android.widget.TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restoreButton = restoreButton;
    this.startUsingButton = startUsingButton;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns that layout's binding as this class.
    return ViewDataBinding.<FragmentStartupSelectBinding>inflateInternal(inflater, R.layout.fragment_startup_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentStartupSelectBinding>inflateInternal(inflater, R.layout.fragment_startup_select, null, false, component);
  }

  public static FragmentStartupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartupSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a tree already inflated from fragment_startup_select.
    return (FragmentStartupSelectBinding)bind(component, view, R.layout.fragment_startup_select);
  }
}
