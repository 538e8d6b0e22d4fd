/*
 * Gives typed access to the views of the fragment_startup_standard_custom layout and provides
 * static ways to create or attach that layout. The protected constructor receives six views that a
 * subclass has already found and keeps them in final fields, so they stay fixed for the binding's
 * life. Each inflate or bind overload without a component argument forwards to the overload that
 * takes DataBindingUtil's default component. Those overloads call ViewDataBinding.inflateInternal
 * or bind with this layout's id, which picks the concrete binding, and the result is cast back to
 * this type.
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
 * Start page of the standard plan: login, registration, card authentication, terms and start.
 */
public abstract class FragmentStartupStandardCustomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cardAuthenticationButton;

  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final android.widget.Button registerButton;

  @NonNull
  public final android.widget.Button startButton;

  @NonNull
  public final android.widget.TextView termText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The six views must arrive in this fixed order: card authentication, login, register, start,
   * terms text, toolbar. The subclass pulls each one from its own slot number, so the two orders
   * are linked only by hand.
   */
  protected FragmentStartupStandardCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button cardAuthenticationButton
      , android.widget.Button loginButton
      , android.widget.Button registerButton
      , android.widget.Button startButton
      , android.widget.TextView termText
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAuthenticationButton = cardAuthenticationButton;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.startButton = startButton;
    this.termText = termText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentStartupStandardCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupStandardCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentStartupStandardCustomBinding>inflateInternal(inflater, R.layout.fragment_startup_standard_custom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartupStandardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupStandardCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a root view that has no parent and no parent-derived
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentStartupStandardCustomBinding>inflateInternal(inflater, R.layout.fragment_startup_standard_custom, null, false, component);
  }

  public static FragmentStartupStandardCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartupStandardCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartupStandardCustomBinding)bind(component, view, R.layout.fragment_startup_standard_custom);
  }
}
