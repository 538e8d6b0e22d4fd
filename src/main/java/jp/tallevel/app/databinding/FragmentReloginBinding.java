/*
 * Holds the re-login layout's seven views as public final fields that the subclass constructor
 * sets once. inflate builds the tree from R.layout.fragment_relogin, with or without a parent, and
 * bind wraps a tree already built from it. Each short overload hands DataBindingUtil's default
 * component to the deprecated overload that accepts one. Callers read fields such as idEditText
 * and passwordEditText after a factory returns.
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
 * Re-login form: member ID and password, login and password reminder, with a progress overlay.
 */
public abstract class FragmentReloginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText idEditText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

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
   * Parameters arrive in field order; the subclass maps each one from its own slot in the bindings
   * array.
   */
  protected FragmentReloginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText idEditText
      , androidx.constraintlayout.widget.ConstraintLayout mainLayout
      , android.widget.EditText passwordEditText
      , android.widget.TextView passwordRemainder
      , jp.tallevel.core.ui.progress.MGReProgressBar progress
      , android.widget.LinearLayout progressBase
      , android.widget.Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEditText = idEditText;
    this.mainLayout = mainLayout;
    this.passwordEditText = passwordEditText;
    this.passwordRemainder = passwordRemainder;
    this.progress = progress;
    this.progressBase = progressBase;
    this.registerButton = registerButton;
  }

  @NonNull
  public static FragmentReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout, cast to this
    // class.
    return ViewDataBinding.<FragmentReloginBinding>inflateInternal(inflater, R.layout.fragment_relogin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentReloginBinding>inflateInternal(inflater, R.layout.fragment_relogin, null, false, component);
  }

  public static FragmentReloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReloginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from fragment_relogin instead of inflating a new one.
    return (FragmentReloginBinding)bind(component, view, R.layout.fragment_relogin);
  }
}
