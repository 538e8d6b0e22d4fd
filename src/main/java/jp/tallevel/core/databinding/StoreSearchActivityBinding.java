/*
 * Gives typed access to the store_search_activity layout's app bar, toolbar, coordinator layout
 * and content container. The layout has no bindable variables, so callers use the public fields
 * directly. Every inflate and bind overload uses R.layout.store_search_activity through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * supply DataBindingUtil's default component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import jp.tallevel.core.R;

public abstract class StoreSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This FrameLayout is exposed so callers can place other content into it at run time.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is an androidx.appcompat Toolbar. Callers that set it as an activity's action bar need an
   * AppCompat activity.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A subclass passes all four views after finding them in the tree. The fields are final, so the
   * references never change.
   */
  protected StoreSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout container, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true, root must be non-null and receives the inflated tree.
   */
  @NonNull
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component. An explicit component applies only to this binding.
   */
  @Deprecated
  @NonNull
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreSearchActivityBinding>inflateInternal(inflater, R.layout.store_search_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for example as an activity's whole content view. No parent layout
   * parameters are applied.
   */
  @NonNull
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreSearchActivityBinding>inflateInternal(inflater, R.layout.store_search_activity, null, false, component);
  }

  /**
   * The view must come from store_search_activity, because the overload below casts the result to
   * this type.
   */
  public static StoreSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreSearchActivityBinding)bind(component, view, R.layout.store_search_activity);
  }
}
