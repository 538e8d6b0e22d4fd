/*
 * Gives typed access to the heading and message text views of the
 * staffstart_tag_selector_empty_message_cell layout. Its static factories either inflate that
 * layout or attach to a view already inflated from it. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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

public abstract class StaffstartTagSelectorEmptyMessageCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView message;

  /**
   * Subclasses hand in the two views they found in the inflated tree. The fields are final, so a
   * binding keeps the same views for its whole life.
   */
  protected StaffstartTagSelectorEmptyMessageCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView heading, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.message = message;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root, so root must then be non-null.
   * With false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static StaffstartTagSelectorEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload above. An explicit component replaces the default one for this single
   * binding.
   */
  @Deprecated
  @NonNull
  public static StaffstartTagSelectorEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartTagSelectorEmptyMessageCellBinding>inflateInternal(inflater, R.layout.staffstart_tag_selector_empty_message_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static StaffstartTagSelectorEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartTagSelectorEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaffstartTagSelectorEmptyMessageCellBinding>inflateInternal(inflater, R.layout.staffstart_tag_selector_empty_message_cell, null, false, component);
  }

  /**
   * The view must come from the same layout, because the overload below casts the result to this
   * type.
   */
  public static StaffstartTagSelectorEmptyMessageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartTagSelectorEmptyMessageCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (StaffstartTagSelectorEmptyMessageCellBinding)bind(component, view, R.layout.staffstart_tag_selector_empty_message_cell);
  }
}
