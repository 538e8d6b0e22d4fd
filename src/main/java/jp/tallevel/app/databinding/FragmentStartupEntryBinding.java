/*
 * Holds the startup entry layout's toolbar, terms text and start button as public final fields
 * that the subclass sets once. The inflate overloads create the tree from
 * R.layout.fragment_startup_entry, and bind wraps one already created. The overloads without a
 * component pass DataBindingUtil's default to the deprecated overloads that take one.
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
 * Start page of the entry plan: terms link and the start button.
 */
public abstract class FragmentStartupEntryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button startUsingButton;

  @NonNull
  public final android.widget.TextView termText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount counts the observable fields the subclass watches;
   * FragmentStartupEntryBindingImpl passes 0.
   */
  protected FragmentStartupEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button startUsingButton
      , android.widget.TextView termText
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startUsingButton = startUsingButton;
    this.termText = termText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentStartupEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns that layout's binding, typed as this
    // class.
    return ViewDataBinding.<FragmentStartupEntryBinding>inflateInternal(inflater, R.layout.fragment_startup_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartupEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentStartupEntryBinding>inflateInternal(inflater, R.layout.fragment_startup_entry, null, false, component);
  }

  public static FragmentStartupEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartupEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses a tree already inflated from fragment_startup_entry rather than inflating a new one.
    return (FragmentStartupEntryBinding)bind(component, view, R.layout.fragment_startup_entry);
  }
}
