/*
 * Exposes the membership_custom_layout layout through a handler variable of type
 * MembershipCustomLayout rather than through view fields. The handler lives in the @Bindable field
 * mHandler. The subclass's setHandler writes that field, flags a rebind and notifies listeners.
 * getHandler here just returns the last value set, or null before any call. The inflate and bind
 * overloads fill in DataBindingUtil's default component where none is given and cast
 * ViewDataBinding's result to this type.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.app.R;
import jp.tallevel.app.ui.membership.MembershipCustomLayout;

public abstract class MembershipCustomLayoutBinding extends ViewDataBinding {
  @Bindable
  protected MembershipCustomLayout mHandler;

  protected MembershipCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mHandler, or getHandler will not reflect it.
   */
  public abstract void setHandler(@Nullable MembershipCustomLayout handler);

  @Nullable
  public MembershipCustomLayout getHandler() {
    return mHandler;
  }

  @NonNull
  public static MembershipCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the tree detached; root then only supplies layout parameters.
    return ViewDataBinding.<MembershipCustomLayoutBinding>inflateInternal(inflater, R.layout.membership_custom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipCustomLayoutBinding>inflateInternal(inflater, R.layout.membership_custom_layout, null, false, component);
  }

  public static MembershipCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipCustomLayoutBinding)bind(component, view, R.layout.membership_custom_layout);
  }
}
