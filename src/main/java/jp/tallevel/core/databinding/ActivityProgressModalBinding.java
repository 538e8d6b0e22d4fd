/*
 * Gives typed access to the activity_progress_modal layout through two views, the progress overlay
 * frame and the toolbar. Instances come from the inflate overloads or from bind on an existing
 * view, and all of them go through ViewDataBinding with R.layout.activity_progress_modal, which
 * selects the concrete subclass. The forms without a component forward
 * DataBindingUtil.getDefaultComponent(), so they act exactly like the deprecated forms called with
 * that default. Both fields are final and set only in the constructor, so a caller toggles the
 * overlay through progressLayout rather than by replacing the field.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Modal screen with a full-screen progress overlay above the fragment container.
 */
public abstract class ActivityProgressModalBinding extends ViewDataBinding {
  /**
   * Taken from the view with id progress_layout when the binding is built.
   */
  @NonNull
  public final android.widget.FrameLayout progressLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The order of the parameters, progressLayout before toolbar, is the order in which the subclass
   * passes its mapped views.
   */
  protected ActivityProgressModalBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout progressLayout
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityProgressModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgressModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for its layout params.
    return ViewDataBinding.<ActivityProgressModalBinding>inflateInternal(inflater, R.layout.activity_progress_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgressModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgressModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent; the caller attaches binding.getRoot() where needed.
    return ViewDataBinding.<ActivityProgressModalBinding>inflateInternal(inflater, R.layout.activity_progress_modal, null, false, component);
  }

  public static ActivityProgressModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgressModalBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by layout id, so view must be the root inflated from
    // activity_progress_modal for the cast to hold.
    return (ActivityProgressModalBinding)bind(component, view, R.layout.activity_progress_modal);
  }
}
