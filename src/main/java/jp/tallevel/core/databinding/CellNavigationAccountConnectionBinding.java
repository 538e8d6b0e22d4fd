/*
 * Abstract binding for the cell_navigation_account_connection layout; it exposes no view fields
 * and no variables, only static factories. The inflate overloads create the layout with or without
 * a parent, and bind wraps a view already inflated from it. The shorter forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work through
 * ViewDataBinding.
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
public abstract class CellNavigationAccountConnectionBinding extends ViewDataBinding {
  protected CellNavigationAccountConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root. When it is false, root only
    // supplies layout parameters for the inflated root view.
    return ViewDataBinding.<CellNavigationAccountConnectionBinding>inflateInternal(inflater, R.layout.cell_navigation_account_connection, root, attachToRoot, component);
  }

  @NonNull
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationAccountConnectionBinding>inflateInternal(inflater, R.layout.cell_navigation_account_connection, null, false, component);
  }

  public static CellNavigationAccountConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNavigationAccountConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_navigation_account_connection; bind
    // receives that layout id to pick the matching binding class.
    return (CellNavigationAccountConnectionBinding)bind(component, view, R.layout.cell_navigation_account_connection);
  }
}
