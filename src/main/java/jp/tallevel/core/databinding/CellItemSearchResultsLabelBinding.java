/*
 * Abstract binding for the cell_item_search_results_label layout; it holds one Item.Label and
 * offers the static ways to get an instance, either by inflating the layout or by binding a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.cell_item_search_results_label. The concrete subclass chosen for that layout does the
 * view writes when setLabel is called.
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
 * One item label (e.g. NEW, SALE) as a small tag.
 */
public abstract class CellItemSearchResultsLabelBinding extends ViewDataBinding {
  @Bindable
  protected jp.tallevel.datamodel.Item.Label mLabel;

  protected CellItemSearchResultsLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable jp.tallevel.datamodel.Item.Label label);

  @Nullable
  public jp.tallevel.datamodel.Item.Label getLabel() {
    return mLabel;
  }

  @NonNull
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemSearchResultsLabelBinding>inflateInternal(inflater, R.layout.cell_item_search_results_label, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root gets no parent and the layout
    // parameters declared on it in the file are not applied.
    return ViewDataBinding.<CellItemSearchResultsLabelBinding>inflateInternal(inflater, R.layout.cell_item_search_results_label, null, false, component);
  }

  public static CellItemSearchResultsLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemSearchResultsLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellItemSearchResultsLabelBinding)bind(component, view, R.layout.cell_item_search_results_label);
  }
}
