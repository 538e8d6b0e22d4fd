/*
 * Gives typed entry points for the activity_dedicated_barcode layout. The inflate overloads create
 * the view tree and its binding, and the bind overloads attach a binding to a view inflated
 * elsewhere. The short overloads pass DataBindingUtil's default component to their deprecated
 * counterparts, which take it as a plain Object. No view fields are exposed, so callers reach
 * views only through the root.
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
 * Full-screen member barcode: a toolbar over the container the barcode fragment goes into.
 */
public abstract class ActivityDedicatedBarcodeBinding extends ViewDataBinding {
  protected ActivityDedicatedBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDedicatedBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDedicatedBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding that belongs to it;
    // attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ActivityDedicatedBarcodeBinding>inflateInternal(inflater, R.layout.activity_dedicated_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDedicatedBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDedicatedBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDedicatedBarcodeBinding>inflateInternal(inflater, R.layout.activity_dedicated_barcode, null, false, component);
  }

  public static ActivityDedicatedBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDedicatedBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of activity_dedicated_barcode; the layout id passed
    // here picks which binding is built.
    return (ActivityDedicatedBarcodeBinding)bind(component, view, R.layout.activity_dedicated_barcode);
  }
}
