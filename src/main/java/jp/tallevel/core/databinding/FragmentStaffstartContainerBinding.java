/*
 * Abstract binding for fragment_staffstart_container, holding a TabLayout and a ViewPager as final
 * fields. It has no bindable variable. The inflate and bind factories are its only entry points,
 * and each passes R.layout.fragment_staffstart_container to ViewDataBinding, which returns the
 * concrete subclass with both views filled in.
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
 * STAFF START tabs over their pager.
 */
public abstract class FragmentStaffstartContainerBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Receives the two views already found in the hierarchy. The subclass passes 0 observed fields.
   */
  protected FragmentStaffstartContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.tabs.TabLayout tabs
      , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * Default-component form. With attachToRoot false, root only lends its layout params.
   */
  @NonNull
  public static FragmentStaffstartContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the XML that is inflated and the binding type returned.
    return ViewDataBinding.<FragmentStaffstartContainerBinding>inflateInternal(inflater, R.layout.fragment_staffstart_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffstartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentStaffstartContainerBinding>inflateInternal(inflater, R.layout.fragment_staffstart_container, null, false, component);
  }

  /**
   * Binds views that already exist, using the default component.
   */
  public static FragmentStaffstartContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaffstartContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view belongs to fragment_staffstart_container.
    return (FragmentStaffstartContainerBinding)bind(component, view, R.layout.fragment_staffstart_container);
  }
}
