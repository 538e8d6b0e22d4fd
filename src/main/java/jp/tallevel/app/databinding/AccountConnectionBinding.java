/*
 * Holds typed references to the views of the account_connection layout and offers static entry
 * points that inflate or bind that layout. Each overload without a component forwards to its
 * component-taking twin with DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding's
 * inflateInternal or bind with R.layout.account_connection. The concrete subclass supplies every
 * view through the constructor.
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
 * Login form: member ID and password, login, password reminder, login help, new account and
 * guest start, with a progress overlay.
 */
public abstract class AccountConnectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView guestStart;

  @NonNull
  public final android.widget.EditText idEditText;

  @NonNull
  public final android.widget.TextView loginHelpButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

  @NonNull
  public final android.widget.Button newAccount;

  @NonNull
  public final android.widget.EditText passwordEditText;

  @NonNull
  public final android.widget.TextView passwordRemainder;

  @NonNull
  public final jp.tallevel.core.ui.progress.MGReProgressBar progress;

  @NonNull
  public final android.widget.LinearLayout progressBase;

  @NonNull
  public final android.widget.Button registerButton;

  /**
   * Stores the views passed in. The subclass casts them from its mapped bindings array, so the
   * parameter order here must match its cast order.
   */
  protected AccountConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView guestStart
      , android.widget.EditText idEditText
      , android.widget.TextView loginHelpButton
      , androidx.constraintlayout.widget.ConstraintLayout mainLayout
      , android.widget.Button newAccount
      , android.widget.EditText passwordEditText
      , android.widget.TextView passwordRemainder
      , jp.tallevel.core.ui.progress.MGReProgressBar progress
      , android.widget.LinearLayout progressBase
      , android.widget.Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestStart = guestStart;
    this.idEditText = idEditText;
    this.loginHelpButton = loginHelpButton;
    this.mainLayout = mainLayout;
    this.newAccount = newAccount;
    this.passwordEditText = passwordEditText;
    this.passwordRemainder = passwordRemainder;
    this.progress = progress;
    this.progressBase = progressBase;
    this.registerButton = registerButton;
  }

  /**
   * A parent passed with attachToRoot false only lends layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped, and inflateInternal returns the binding for
    // R.layout.account_connection.
    return ViewDataBinding.<AccountConnectionBinding>inflateInternal(inflater, R.layout.account_connection, root, attachToRoot, component);
  }

  @NonNull
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in an inflate with no parent and no attaching, so the caller adds the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-taking form, with a null parent, no attaching and an explicit component.
    return ViewDataBinding.<AccountConnectionBinding>inflateInternal(inflater, R.layout.account_connection, null, false, component);
  }

  public static AccountConnectionBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountConnectionBinding)bind(component, view, R.layout.account_connection);
  }
}
