/*
 * Gives typed access to the button, heading and message views of the staffstart_empty_message_cell
 * layout. Static inflate methods create that layout and return its binding, and bind wraps a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those
 * deprecated overloads call into ViewDataBinding with this layout id. A concrete subclass fills
 * the three final fields through the protected constructor.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;

public abstract class StaffstartEmptyMessageCellBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView message;

  /**
   * The three views are set once here by the subclass that located them, and the fields cannot
   * change afterwards.
   */
  protected StaffstartEmptyMessageCellBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView heading, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.heading = heading;
    this.message = message;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * parameters, if it is not null.
   */
  @NonNull
  public static StaffstartEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartEmptyMessageCellBinding>inflateInternal(inflater, R.layout.staffstart_empty_message_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartEmptyMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<StaffstartEmptyMessageCellBinding>inflateInternal(inflater, R.layout.staffstart_empty_message_cell, null, false, component);
  }

  public static StaffstartEmptyMessageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartEmptyMessageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from staffstart_empty_message_cell.
    return (StaffstartEmptyMessageCellBinding)bind(component, view, R.layout.staffstart_empty_message_cell);
  }
}
