/*
 * Gives typed access to the views of the webview_progress_dialog_layout layout: a ProgressBar and
 * the FrameLayout that holds it, kept in final fields. The overloads without a component argument
 * fill in DataBindingUtil's default component and forward to the Object-typed overloads. Those
 * hand the layout id to ViewDataBinding's inflateInternal or bind, and cast the general binding
 * they return to this type.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class WebviewProgressDialogLayoutBinding extends ViewDataBinding {

  public final ProgressBar progress;

  public final FrameLayout progressLayout;

  /**
   * The caller has already found both views; the subclass in this package passes 0 as the local
   * field count because it observes no fields.
   */
  protected WebviewProgressDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, FrameLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static WebviewProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WebviewProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.webview_progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WebviewProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the layout's root is inflated standalone and
    // its XML layout parameters have no parent to resolve against.
    return ViewDataBinding.<WebviewProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.webview_progress_dialog_layout, null, false, component);
  }

  @NonNull
  public static WebviewProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WebviewProgressDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding library which binding to build for view; the cast narrows
    // the ViewDataBinding it returns.
    return (WebviewProgressDialogLayoutBinding)bind(component, view, R.layout.webview_progress_dialog_layout);
  }
}
