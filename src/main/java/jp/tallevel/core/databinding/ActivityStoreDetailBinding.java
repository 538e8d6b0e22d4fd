/*
 * Declares the binding type for the store detail layout and the static ways to obtain one. Each
 * inflate overload inflates R.layout.activity_store_detail through
 * ViewDataBinding.inflateInternal. Each bind overload wraps a view that already holds that layout.
 * The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones, which take the component explicitly.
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
 * Store detail screen: toolbar and the store detail container.
 */
public abstract class ActivityStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The subclass finds the toolbar in the inflated tree and passes it in, so this final field is
   * set once during construction.
   */
  protected ActivityStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, null, false, component);
  }

  public static ActivityStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding that the activity_store_detail layout id selects for this view, which is
    // why the cast to this type holds.
    return (ActivityStoreDetailBinding)bind(component, view, R.layout.activity_store_detail);
  }
}
