/*
 * Binds the favorite-brands empty-state layout, R.layout.favorite_brands_empty, which has no typed
 * views and no variables. The only members are the constructor and the static inflate and bind
 * factories. Each factory either passes DataBindingUtil.getDefaultComponent() on or calls
 * inflateInternal or bind with that layout id.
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

public abstract class FavoriteBrandsEmptyBinding extends ViewDataBinding {
  /**
   * With no views or variables, the constructor only forwards the root, the component and the
   * local field count to the parent.
   */
  protected FavoriteBrandsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FavoriteBrandsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated empty view is added to root or only takes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBrandsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteBrandsEmptyBinding>inflateInternal(inflater, R.layout.favorite_brands_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteBrandsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBrandsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FavoriteBrandsEmptyBinding>inflateInternal(inflater, R.layout.favorite_brands_empty, null, false, component);
  }

  @NonNull
  public static FavoriteBrandsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBrandsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout, cast to this type.
    return (FavoriteBrandsEmptyBinding)bind(component, view, R.layout.favorite_brands_empty);
  }
}
