/*
 * Declares the typed binding for the stamp card usage dialog layout. It holds the dialog's views
 * as final fields and two bindable variables, the usage text and a link-text listener. Subclasses
 * must implement the setters to schedule view updates. The static inflate and bind methods create
 * or attach an instance for the stampcard_popup_usage_dialog layout, using either the default
 * DataBindingComponent or one passed as Object.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;

public abstract class StampcardPopupUsageDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NestedScrollView nativeLayout;

  @NonNull
  public final TextView textTextView;

  /**
   * Read back through getListener. It is written only by the subclass's setListener, which also
   * marks it dirty.
   */
  @Bindable
  protected ContentBindingAdapter.RegexLinkTextListener mListener;

  /**
   * Holds the text shown in textTextView. It stays null until setUsage is called.
   */
  @Bindable
  protected String mUsage;

  /**
   * Receives the views already located by the subclass from the inflated layout, so the fields are
   * fixed for the binding's whole life.
   */
  protected StampcardPopupUsageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeBtn, LinearLayout container, ConstraintLayout dialogLayout,
      NestedScrollView nativeLayout, TextView textTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.container = container;
    this.dialogLayout = dialogLayout;
    this.nativeLayout = nativeLayout;
    this.textTextView = textTextView;
  }

  /**
   * Implementations must store the value and request a rebind, or the view keeps showing the old
   * value.
   */
  public abstract void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener listener);

  @Nullable
  public ContentBindingAdapter.RegexLinkTextListener getListener() {
    return mListener;
  }

  public abstract void setUsage(@Nullable String usage);

  @Nullable
  public String getUsage() {
    return mUsage;
  }

  /**
   * Uses whatever component DataBindingUtil currently has as default, which may be null if none
   * was set.
   */
  @NonNull
  public static StampcardPopupUsageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StampcardPopupUsageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the usage dialog layout and returns its binding. When attachToRoot is true the view
    // is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<StampcardPopupUsageDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_usage_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StampcardPopupUsageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StampcardPopupUsageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<StampcardPopupUsageDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_usage_dialog, null, false, component);
  }

  @NonNull
  public static StampcardPopupUsageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StampcardPopupUsageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a stampcard_popup_usage_dialog layout, because the layout id
    // decides which binding class is built.
    return (StampcardPopupUsageDialogBinding)bind(component, view, R.layout.stampcard_popup_usage_dialog);
  }
}
