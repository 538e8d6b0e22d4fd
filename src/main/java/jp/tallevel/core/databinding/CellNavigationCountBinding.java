/*
 * Abstract binding for the cell_navigation_count layout; it carries no views or variables beyond
 * the root held by ViewDataBinding. Its static methods are the entry points: inflate creates a
 * fresh instance of the layout and bind wraps an existing view. Each shorter form forwards to a
 * deprecated form with the default component.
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
 * Layout with no views or variables that code reads; only its root.
 */
public abstract class CellNavigationCountBinding extends ViewDataBinding {
  protected CellNavigationCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellNavigationCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationCountBinding>inflateInternal(inflater, R.layout.cell_navigation_count, root, attachToRoot, component);
  }

  @NonNull
  public static CellNavigationCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the layout parameters declared on the inflated
    // root are dropped and the caller must add the view to a parent itself.
    return ViewDataBinding.<CellNavigationCountBinding>inflateInternal(inflater, R.layout.cell_navigation_count, null, false, component);
  }

  public static CellNavigationCountBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNavigationCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellNavigationCountBinding)bind(component, view, R.layout.cell_navigation_count);
  }
}
