/*
 * Holds typed references to the fifteen views of the account_connection layout and builds them in
 * one of two ways: by inflating that layout, or by binding a view tree that was already inflated
 * from it. Each inflate or bind overload that has no component argument gets DataBindingUtil's
 * default component and forwards to the overload that takes one. Those overloads pass the layout
 * resource to ViewDataBinding, which picks the concrete class and fills every field through the
 * protected constructor. No field is reassigned after construction.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.progress.MGReProgressBar;

/**
 * Abstract, so instances come only from the inflate and bind factories, never from new. The
 * concrete class decides which inflated view goes into each field.
 */
public abstract class AccountConnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView guestStart;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageHint;

  @NonNull
  public final Button newAccount;

  /**
   * This is a TextView, not the input box; the typed password is read from passwordEditText.
   */
  @NonNull
  public final TextView password;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordRemainder;

  @NonNull
  public final MGReProgressBar progress;

  @NonNull
  public final LinearLayout progressBase;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view argument is stored once in a final field, so the fields are set from construction on
   * and keep pointing at the same inflated views.
   */
  protected AccountConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView guestStart, EditText idEditText, TextView idLabel,
      ConstraintLayout mainLayout, TextView message, TextView messageHint, Button newAccount,
      TextView password, EditText passwordEditText, TextView passwordRemainder,
      MGReProgressBar progress, LinearLayout progressBase, Button registerButton, Toolbar toolbar) {
    // The superclass must be set up before the fields; _localFieldCount is the number of
    // observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.guestStart = guestStart;
    this.idEditText = idEditText;
    this.idLabel = idLabel;
    this.mainLayout = mainLayout;
    this.message = message;
    this.messageHint = messageHint;
    this.newAccount = newAccount;
    this.password = password;
    this.passwordEditText = passwordEditText;
    this.passwordRemainder = passwordRemainder;
    this.progress = progress;
    this.progressBase = progressBase;
    this.registerButton = registerButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last registered with DataBindingUtil and may be null.
    // With attachToRoot true, the new tree is also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.account_connection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountConnectionBinding>inflateInternal(inflater, R.layout.account_connection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself. No parent layout parameters are applied.
   */
  @NonNull
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.account_connection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountConnectionBinding>inflateInternal(inflater, R.layout.account_connection, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from account_connection, because that layout ID
   * drives the lookup further down the chain.
   */
  public static AccountConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccountConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and the layout ID last. Passing
    // R.layout.account_connection selects this binding type, which is why the downcast is expected
    // to hold.
    return (AccountConnectionBinding)bind(component, view, R.layout.account_connection);
  }
}
