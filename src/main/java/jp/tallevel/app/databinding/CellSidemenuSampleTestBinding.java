/*
 * Binds a side menu cell layout that exposes no views or variables beyond its root. The inflate
 * overloads build the tree from R.layout.cell_sidemenu_sample_test, and the bind overloads wrap a
 * tree that already exists. ViewDataBinding chooses and constructs the concrete subclass in both
 * cases.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.R;

/**
 * Layout with no views or variables that code reads; only its root.
 */
public abstract class CellSidemenuSampleTestBinding extends ViewDataBinding {
  /**
   * Only forwards the component, the root and the observer count, because there are no view fields
   * to set.
   */
  protected CellSidemenuSampleTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellSidemenuSampleTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, attachToRoot decides whether the cell is added to it; otherwise root
    // only supplies LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSidemenuSampleTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellSidemenuSampleTestBinding>inflateInternal(inflater, R.layout.cell_sidemenu_sample_test, root, attachToRoot, component);
  }

  @NonNull
  public static CellSidemenuSampleTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSidemenuSampleTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the LayoutParams of the cell's root are not resolved against a
    // container.
    return ViewDataBinding.<CellSidemenuSampleTestBinding>inflateInternal(inflater, R.layout.cell_sidemenu_sample_test, null, false, component);
  }

  public static CellSidemenuSampleTestBinding bind(@NonNull View view) {
    // The view must be the root of a cell_sidemenu_sample_test tree, and the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSidemenuSampleTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellSidemenuSampleTestBinding)bind(component, view, R.layout.cell_sidemenu_sample_test);
  }
}
