/*
 * Provides factory methods for R.layout.fragment_startup_standard. inflate builds a new tree and
 * bind wraps one already built. The short overloads pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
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
 * Layout with no views or variables that code reads; only its root.
 */
public abstract class FragmentStartupStandardBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentStartupStandardBindingImpl passes 0.
   */
  protected FragmentStartupStandardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentStartupStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns that layout's binding as this class.
    return ViewDataBinding.<FragmentStartupStandardBinding>inflateInternal(inflater, R.layout.fragment_startup_standard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartupStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentStartupStandardBinding>inflateInternal(inflater, R.layout.fragment_startup_standard, null, false, component);
  }

  public static FragmentStartupStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartupStandardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartupStandardBinding)bind(component, view, R.layout.fragment_startup_standard);
  }
}
