/*
 * Typed binding for the search-category-parent cell layout, exposing its title TextView as a
 * public field. Every inflate and bind factory resolves to inflateInternal or bind on
 * ViewDataBinding with R.layout.staffstart_search_category_parent_cell. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so the
 * title is reachable only through this field.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;

public abstract class StaffstartSearchCategoryParentCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Receives the title view that the subclass found by id and passes the local field count to
   * ViewDataBinding.
   */
  protected StaffstartSearchCategoryParentCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static StaffstartSearchCategoryParentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSearchCategoryParentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartSearchCategoryParentCellBinding>inflateInternal(inflater, R.layout.staffstart_search_category_parent_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartSearchCategoryParentCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSearchCategoryParentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached from any parent.
    return ViewDataBinding.<StaffstartSearchCategoryParentCellBinding>inflateInternal(inflater, R.layout.staffstart_search_category_parent_cell, null, false, component);
  }

  public static StaffstartSearchCategoryParentCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartSearchCategoryParentCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (StaffstartSearchCategoryParentCellBinding)bind(component, view, R.layout.staffstart_search_category_parent_cell);
  }
}
