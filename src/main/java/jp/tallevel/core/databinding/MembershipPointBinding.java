/*
 * Declares the views of the membership point layout (six text views, a progress bar and a root
 * row) plus one bindable account variable, and the static inflate and bind entry points for that
 * layout. setAccount is abstract, so storing the account and scheduling the view update fall to
 * the implementing class, while getAccount returns whatever was last stored in mAccount. Overloads
 * without a component use the default component and forward to the deprecated ones.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.Account;

@SuppressWarnings("unused")
public abstract class MembershipPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView expirationMessage;

  @NonNull
  public final TextView extraMessage;

  @NonNull
  public final TextView nextRankMessage;

  @NonNull
  public final TextView pointHistory;

  @NonNull
  public final TextView pointNumber;

  @NonNull
  public final TextView pointUnit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected Account mAccount;

  protected MembershipPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expirationMessage, TextView extraMessage, TextView nextRankMessage,
      TextView pointHistory, TextView pointNumber, TextView pointUnit, ProgressBar progress,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expirationMessage = expirationMessage;
    this.extraMessage = extraMessage;
    this.nextRankMessage = nextRankMessage;
    this.pointHistory = pointHistory;
    this.pointNumber = pointNumber;
    this.pointUnit = pointUnit;
    this.progress = progress;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations must store the account in mAccount and request a rebind, so that the views
   * follow the new value.
   */
  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    // Returns null until an account has been set.
    return mAccount;
  }

  @NonNull
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: root supplies layout parameters and, when
    // attachToRoot is true, also receives the inflated view.
    return ViewDataBinding.<MembershipPointBinding>inflateInternal(inflater, R.layout.membership_point, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipPointBinding>inflateInternal(inflater, R.layout.membership_point, null, false, component);
  }

  public static MembershipPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a membership_point layout, because the binding found for that
    // layout id is what the cast expects.
    return (MembershipPointBinding)bind(component, view, R.layout.membership_point);
  }
}
