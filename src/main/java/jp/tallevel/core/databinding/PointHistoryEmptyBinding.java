/*
 * Provides the create and attach entry points for the point history empty layout. That layout
 * binds no variables and exposes no views, so callers use only the root view of the result. The
 * inflate overloads inflate R.layout.point_history_empty with or without a parent, and bind wraps
 * a view tree already inflated from that layout.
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

public abstract class PointHistoryEmptyBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes no views; the subclass shown passes 0 for
   * _localFieldCount.
   */
  protected PointHistoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the component registered with DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointHistoryEmptyBinding>inflateInternal(inflater, R.layout.point_history_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and LayoutInflater ignores its layout_
    // attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointHistoryEmptyBinding>inflateInternal(inflater, R.layout.point_history_empty, null, false, component);
  }

  public static PointHistoryEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointHistoryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from point_history_empty.
    return (PointHistoryEmptyBinding)bind(component, view, R.layout.point_history_empty);
  }
}
