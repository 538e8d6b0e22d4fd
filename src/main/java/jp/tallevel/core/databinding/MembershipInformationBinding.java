/*
 * Gives typed access to the four views of the membership information layout: a container, a list,
 * a button and a footer text. It also provides static ways to inflate that layout or bind to an
 * existing view of it. Calls without a component use the library's default component and forward
 * to the deprecated overloads, which inflate or bind through ViewDataBinding.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;

@SuppressWarnings("unused")
public abstract class MembershipInformationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView informationFooter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views in this parameter order, which is not the order of their slots
   * in the mapped array.
   */
  protected MembershipInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout button, LinearLayout container, TextView informationFooter,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.informationFooter = informationFooter;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater: root supplies layout parameters and, when
    // attachToRoot is true, also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipInformationBinding>inflateInternal(inflater, R.layout.membership_information, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root view is unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<MembershipInformationBinding>inflateInternal(inflater, R.layout.membership_information, null, false, component);
  }

  public static MembershipInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a membership_information layout, because the binding found for
    // that layout id is what the cast expects.
    return (MembershipInformationBinding)bind(component, view, R.layout.membership_information);
  }
}
