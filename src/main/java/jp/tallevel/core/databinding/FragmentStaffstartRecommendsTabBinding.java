/*
 * Declares the recommendations tab binding. It exposes a progress bar, the LinearLayout that holds
 * recommendation widgets, and an MGReSwipeRefreshLayout. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_staffstart_recommends_tab, and bind
 * overloads wrap an existing root with the same id. Overloads without a component pass
 * DataBindingUtil's default. The concrete subclass finds the three views and supplies them through
 * the protected constructor.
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
 * STAFF START recommendations tab: the recommendation widgets in a pull-to-refresh scroll view.
 */
public abstract class FragmentStaffstartRecommendsTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * The layout that the recommendation widgets are placed into.
   */
  @NonNull
  public final android.widget.LinearLayout recommendsLayout;

  @NonNull
  public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Subclasses pass progress, recommendsLayout and swipeRefreshLayout in that order; each has a
   * distinct type, so a swap fails to compile. _localFieldCount sizes the base class's
   * observable-field tracking.
   */
  protected FragmentStaffstartRecommendsTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ProgressBar progress
      , android.widget.LinearLayout recommendsLayout
      , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recommendsLayout = recommendsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentStaffstartRecommendsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartRecommendsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentStaffstartRecommendsTabBinding>inflateInternal(inflater, R.layout.fragment_staffstart_recommends_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffstartRecommendsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached with its XML layout params
    // unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartRecommendsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<FragmentStaffstartRecommendsTabBinding>inflateInternal(inflater, R.layout.fragment_staffstart_recommends_tab, null, false, component);
  }

  public static FragmentStaffstartRecommendsTabBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaffstartRecommendsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the recommendations tab layout; the cast relies on the library
    // returning this binding type for it.
    return (FragmentStaffstartRecommendsTabBinding)bind(component, view, R.layout.fragment_staffstart_recommends_tab);
  }
}
