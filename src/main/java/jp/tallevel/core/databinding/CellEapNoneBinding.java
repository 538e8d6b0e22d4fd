/*
 * Declares the binding type for the CellEapNone layout, a cell with no exposed views and no
 * variables. The inflate overloads create the cell from R.layout.cell_eap_none, either attached to
 * a parent or standalone. The bind overloads wrap a view that already holds it. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on.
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
 * Cell shown when there is nothing to list.
 */
public abstract class CellEapNoneBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes no views.
   */
  protected CellEapNoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellEapNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned root to the parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEapNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_eap_none and creates its binding together.
    return ViewDataBinding.<CellEapNoneBinding>inflateInternal(inflater, R.layout.cell_eap_none, root, attachToRoot, component);
  }

  @NonNull
  public static CellEapNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEapNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root keeps no parent layout parameters.
    return ViewDataBinding.<CellEapNoneBinding>inflateInternal(inflater, R.layout.cell_eap_none, null, false, component);
  }

  public static CellEapNoneBinding bind(@NonNull View view) {
    // Falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEapNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, which is why this cast holds.
    return (CellEapNoneBinding)bind(component, view, R.layout.cell_eap_none);
  }
}
