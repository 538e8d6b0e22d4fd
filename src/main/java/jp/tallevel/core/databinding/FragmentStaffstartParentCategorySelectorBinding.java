/*
 * Declares the parent category binding, whose only public view is a RecyclerView. Its static
 * factories either inflate R.layout.fragment_staffstart_parent_category_selector through
 * ViewDataBinding.inflateInternal or wrap an existing root through the library's bind. The
 * overloads without a component pass DataBindingUtil's default. The concrete subclass passes the
 * list in through the protected constructor.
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
 * STAFF START parent category list.
 */
public abstract class FragmentStaffstartParentCategorySelectorBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its observable-field
   * tracking from it.
   */
  protected FragmentStaffstartParentCategorySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentStaffstartParentCategorySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartParentCategorySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result's root is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentStaffstartParentCategorySelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_parent_category_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffstartParentCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout params are not
    // resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartParentCategorySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed null parent and false attach make this the detached form of the four-argument
    // overload.
    return ViewDataBinding.<FragmentStaffstartParentCategorySelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_parent_category_selector, null, false, component);
  }

  public static FragmentStaffstartParentCategorySelectorBinding bind(@NonNull View view) {
    // Reuses an already inflated view tree rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaffstartParentCategorySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the parent category layout; the cast assumes the library returns
    // this binding type for it.
    return (FragmentStaffstartParentCategorySelectorBinding)bind(component, view, R.layout.fragment_staffstart_parent_category_selector);
  }
}
