/*
 * Declares the binding for the code_pin layout: nine views inside a scrolling container and a
 * bindable CodePinViewModel variable. The static factories inflate the layout or bind an existing
 * view, using DataBindingUtil's default component unless one is given, and create the concrete
 * instance through ViewDataBinding. A concrete subclass must implement setCodePin; getCodePin
 * returns the value kept in mCodePin.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.membership.domain.model.CodePinViewModel;

@SuppressWarnings("unused")
public abstract class CodePinBinding extends ViewDataBinding {
  @NonNull
  public final TextView id_2;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView pin;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final TextView restore;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button sendbtn;

  @Bindable
  protected CodePinViewModel mCodePin;

  /**
   * The views are already resolved when they reach this constructor and are stored once. id_2 is
   * kept under that name as the public field for its TextView.
   */
  protected CodePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView id_2, TextView idTitle, LinearLayout main, TextView notice, TextView pin,
      TextView pinTitle, TextView restore, NestedScrollView scrollView, Button sendbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.id_2 = id_2;
    this.idTitle = idTitle;
    this.main = main;
    this.notice = notice;
    this.pin = pin;
    this.pinTitle = pinTitle;
    this.restore = restore;
    this.scrollView = scrollView;
    this.sendbtn = sendbtn;
  }

  /**
   * Abstract here; the concrete binding decides how a new view model is stored and when the views
   * are refreshed. Null is allowed by the annotation.
   */
  public abstract void setCodePin(@Nullable CodePinViewModel codePin);

  @Nullable
  public CodePinViewModel getCodePin() {
    // Returns null if no view model has been stored yet.
    return mCodePin;
  }

  @NonNull
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodePinBinding>inflateInternal(inflater, R.layout.code_pin, root, attachToRoot, component);
  }

  @NonNull
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CodePinBinding>inflateInternal(inflater, R.layout.code_pin, null, false, component);
  }

  public static CodePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a code_pin layout, because the result is cast to this binding
    // type.
    return (CodePinBinding)bind(component, view, R.layout.code_pin);
  }
}
