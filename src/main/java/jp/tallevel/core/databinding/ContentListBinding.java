/*
 * Abstract binding for the content_list layout, exposing its progress bar, RecyclerView and
 * MGReSwipeRefreshLayout as final fields. Each inflate or bind overload without a component fills
 * in DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload calls inflateInternal, or ViewDataBinding.bind, with R.layout.content_list. The class
 * has no variable setters, so the three view fields are its whole surface.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class ContentListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ContentListBindingImpl passes 0 because it
   * observes nothing.
   */
  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recyclerView, MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers inflate without supplying a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_list, root, attachToRoot,
   *     component)
   */
  @NonNull
  @Deprecated
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ContentListBinding>inflateInternal(inflater, R.layout.content_list, root, attachToRoot, component);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_list, null, false,
   *     component)
   */
  @NonNull
  @Deprecated
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ContentListBinding>inflateInternal(inflater, R.layout.content_list, null, false, component);
  }

  public static ContentListBinding bind(@NonNull View view) {
    // Same default-component delegation as the inflate overloads, for a view that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ContentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a content_list layout. The layout id is what selects
    // the matching binding class.
    return (ContentListBinding)bind(component, view, R.layout.content_list);
  }
}
