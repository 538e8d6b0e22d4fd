/*
 * Declares the spec row binding: one bindable SpecItem plus the static factories that inflate the
 * row layout or wrap an existing one. No view references are exposed here, because the row's two
 * text views are held only by the subclass. The subclass implements setSpec. getSpec returns the
 * value last stored, which is null by default.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Row of an item spec table: the entry title and its value.
 */
public abstract class CellItemDetailSpecBinding extends ViewDataBinding {
  /**
   * Read by the subclass during rebinding and written only through setSpec.
   */
  @Bindable
  protected jp.tallevel.datamodel.ItemDetail.Spec.SpecItem mSpec;

  /**
   * Takes no view arguments, because the subclass resolves and keeps the row's views itself.
   */
  protected CellItemDetailSpecBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the spec, mark it dirty and schedule a rebind. A null spec passes null
   * to both texts.
   */
  public abstract void setSpec(@Nullable jp.tallevel.datamodel.ItemDetail.Spec.SpecItem spec);

  @Nullable
  public jp.tallevel.datamodel.ItemDetail.Spec.SpecItem getSpec() {
    return mSpec;
  }

  /**
   * Uses the app-wide default component, which is null if none was set.
   */
  @NonNull
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. This overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemDetailSpecBinding>inflateInternal(inflater, R.layout.cell_item_detail_spec, root, attachToRoot, component);
  }

  /**
   * With no parent, the row is returned unattached and gets no parent layout params.
   */
  @NonNull
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellItemDetailSpecBinding>inflateInternal(inflater, R.layout.cell_item_detail_spec, null, false, component);
  }

  /**
   * Expects the root view of this row layout.
   */
  public static CellItemDetailSpecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemDetailSpecBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellItemDetailSpecBinding)bind(component, view, R.layout.cell_item_detail_spec);
  }
}
