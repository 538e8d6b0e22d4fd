/*
 * Exposes the views of the stampcard_popup_close_confirm_dialog layout as typed final fields and
 * provides static methods that either inflate that layout or wrap a view already inflated from it.
 * Each method without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(), and those twins hand the layout id to ViewDataBinding,
 * which produces the concrete binding. The class declares no bindable variables, so a binding only
 * gives direct access to the two buttons, the message text and the two containers.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class StampcardPopupCloseConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView textTextView;

  /**
   * Subclasses pass in views already located in the inflated hierarchy; because the fields are
   * final, the set of views stays fixed for the life of the binding.
   */
  protected StampcardPopupCloseConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelBtn, LinearLayout container, ConstraintLayout dialogLayout,
      Button okBtn, TextView textTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.dialogLayout = dialogLayout;
    this.okBtn = okBtn;
    this.textTextView = textTextView;
  }

  @NonNull
  public static StampcardPopupCloseConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupCloseConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so no container supplies layout parameters;
    // callers that need them use the overload that takes root.
    return ViewDataBinding.<StampcardPopupCloseConfirmDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_close_confirm_dialog, null, false, component);
  }

  @NonNull
  public static StampcardPopupCloseConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupCloseConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<StampcardPopupCloseConfirmDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_close_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StampcardPopupCloseConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupCloseConfirmDialogBinding bind(@NonNull View view, Object component) {
    // The lookup is keyed by this layout id, so the cast holds only when view is the root of this
    // same layout.
    return (StampcardPopupCloseConfirmDialogBinding)bind(component, view, R.layout.stampcard_popup_close_confirm_dialog);
  }
}
