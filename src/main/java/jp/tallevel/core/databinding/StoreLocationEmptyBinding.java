/*
 * Gives typed access to the single message text view of the store_location_empty layout. Its
 * static factories inflate the layout or bind an existing view from it. Every overload leads to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component supply DataBindingUtil's default component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;

public abstract class StoreLocationEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * The message view comes from a subclass that has already located it in the tree. It cannot be
   * replaced afterwards.
   */
  protected StoreLocationEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * A null root is only valid with attachToRoot false. With true, the new tree is added to root.
   */
  @NonNull
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component unless a specific DataBindingComponent is needed for
   * this binding.
   */
  @Deprecated
  @NonNull
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreLocationEmptyBinding>inflateInternal(inflater, R.layout.store_location_empty, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreLocationEmptyBinding>inflateInternal(inflater, R.layout.store_location_empty, null, false, component);
  }

  /**
   * The view must come from store_location_empty, because the overload below casts the result to
   * this type.
   */
  public static StoreLocationEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocationEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreLocationEmptyBinding)bind(component, view, R.layout.store_location_empty);
  }
}
