/*
 * Abstract binding for fragment_staffstart_category_selector. It holds a RecyclerView and a Button
 * as final fields, set once by the constructor. With no bindable variable, its only entry points
 * are the inflate and bind factories, all keyed to R.layout.fragment_staffstart_category_selector.
 * The returned object is the concrete subclass that ViewDataBinding creates.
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
 * STAFF START category list with the confirm button.
 */
public abstract class FragmentStaffstartCategorySelectorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stores views that ViewDataBinding already located. The count is the number of observed fields,
   * which the subclass passes as 0.
   */
  protected FragmentStaffstartCategorySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button button
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
  }

  /**
   * Delegates to the four-argument form with the default component. With attachToRoot false, root
   * only lends its layout params.
   */
  @NonNull
  public static FragmentStaffstartCategorySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartCategorySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id makes the library inflate that XML and return this binding type.
    return ViewDataBinding.<FragmentStaffstartCategorySelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_category_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffstartCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartCategorySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStaffstartCategorySelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_category_selector, null, false, component);
  }

  /**
   * Binds an existing view tree without inflating anything.
   */
  public static FragmentStaffstartCategorySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaffstartCategorySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this same layout.
    return (FragmentStaffstartCategorySelectorBinding)bind(component, view, R.layout.fragment_staffstart_category_selector);
  }
}
