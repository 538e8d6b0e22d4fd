/*
 * Gives typed access to the title and selected_list text views of the
 * staffstart_parent_category_cell layout. inflate creates the layout and returns its binding, and
 * bind wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those
 * deprecated overloads call ViewDataBinding with the layout id. The protected constructor takes
 * selectedList before title, and subclasses must pass them in that order.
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

public abstract class StaffstartParentCategoryCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectedList;

  @NonNull
  public final TextView title;

  /**
   * Both views are set once here and are final; swapping the two arguments would silently put each
   * view in the other's field, since both are TextViews.
   */
  protected StaffstartParentCategoryCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView selectedList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedList = selectedList;
    this.title = title;
  }

  @NonNull
  public static StaffstartParentCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root, if not null, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartParentCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartParentCategoryCellBinding>inflateInternal(inflater, R.layout.staffstart_parent_category_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartParentCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartParentCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<StaffstartParentCategoryCellBinding>inflateInternal(inflater, R.layout.staffstart_parent_category_cell, null, false, component);
  }

  public static StaffstartParentCategoryCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartParentCategoryCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from staffstart_parent_category_cell.
    return (StaffstartParentCategoryCellBinding)bind(component, view, R.layout.staffstart_parent_category_cell);
  }
}
