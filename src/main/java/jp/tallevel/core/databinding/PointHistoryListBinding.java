/*
 * Gives typed access to the two views of the point_history_list layout, a RecyclerView and an
 * MGReSwipeRefreshLayout, and offers static factories that either inflate that layout or attach to
 * a view that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default component and then delegate to the variants that take one. Those variants pass
 * R.layout.point_history_list to ViewDataBinding, so the concrete binding for that layout is
 * returned. No bindable variables are declared, so callers work with the views only through the
 * public fields.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class PointHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Subclasses supply the views already found and cast; the fields are final, so they are set once
   * here and never change.
   */
  protected PointHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated hierarchy is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<PointHistoryListBinding>inflateInternal(inflater, R.layout.point_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must add
    // to a parent itself.
    return ViewDataBinding.<PointHistoryListBinding>inflateInternal(inflater, R.layout.point_history_list, null, false, component);
  }

  public static PointHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from point_history_list, because the layout id
    // passed here selects which binding class is built.
    return (PointHistoryListBinding)bind(component, view, R.layout.point_history_list);
  }
}
