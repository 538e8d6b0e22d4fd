/*
 * Typed handle on the membership_login_panel layout with its login and register buttons, plus
 * helpers to inflate or attach that layout. A subclass finds both buttons and passes them to the
 * protected constructor, login first, which stores them in final fields. The short overloads
 * supply DataBindingUtil's default component. The full overloads hand this layout id to
 * ViewDataBinding and cast the binding it returns.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.app.R;

public abstract class MembershipLoginPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  /**
   * Argument order is login, then register; the subclass passes slots 1 and 2 in that order.
   */
  protected MembershipLoginPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton, Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @NonNull
  public static MembershipLoginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipLoginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the new tree detached, with root only supplying layout parameters.
    return ViewDataBinding.<MembershipLoginPanelBinding>inflateInternal(inflater, R.layout.membership_login_panel, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipLoginPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipLoginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and gets no parent-derived layout parameters.
    return ViewDataBinding.<MembershipLoginPanelBinding>inflateInternal(inflater, R.layout.membership_login_panel, null, false, component);
  }

  public static MembershipLoginPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipLoginPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipLoginPanelBinding)bind(component, view, R.layout.membership_login_panel);
  }
}
