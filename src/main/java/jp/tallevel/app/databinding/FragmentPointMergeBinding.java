/*
 * Holds the point merge layout's views as public final fields, filled once by the subclass
 * constructor. The static inflate methods build the view tree from R.layout.fragment_point_merge,
 * and bind wraps a tree already built from it. The short overloads pass DataBindingUtil's default
 * component on to the deprecated overloads that take one. No model state lives here, so callers
 * only read the fields after a factory returns.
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
 * Point merge form: card number and PIN and the merge button, with a progress overlay.
 */
public abstract class FragmentPointMergeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText idEditText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

  @NonNull
  public final android.widget.EditText pinEditText;

  @NonNull
  public final jp.tallevel.core.ui.progress.MGReProgressBar progress;

  @NonNull
  public final android.widget.LinearLayout progressBase;

  @NonNull
  public final android.widget.Button registerButton;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * FragmentPointMergeBindingImpl passes 0.
   */
  protected FragmentPointMergeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText idEditText
      , androidx.constraintlayout.widget.ConstraintLayout mainLayout
      , android.widget.EditText pinEditText
      , jp.tallevel.core.ui.progress.MGReProgressBar progress
      , android.widget.LinearLayout progressBase
      , android.widget.Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEditText = idEditText;
    this.mainLayout = mainLayout;
    this.pinEditText = pinEditText;
    this.progress = progress;
    this.progressBase = progressBase;
    this.registerButton = registerButton;
  }

  @NonNull
  public static FragmentPointMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root is only used to
    // compute layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout, typed as this
    // class.
    return ViewDataBinding.<FragmentPointMergeBinding>inflateInternal(inflater, R.layout.fragment_point_merge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentPointMergeBinding>inflateInternal(inflater, R.layout.fragment_point_merge, null, false, component);
  }

  public static FragmentPointMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointMergeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPointMergeBinding)bind(component, view, R.layout.fragment_point_merge);
  }
}
