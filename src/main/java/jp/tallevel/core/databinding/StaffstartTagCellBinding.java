/*
 * Holds the Tag shown by a tag cell and provides the static ways to get the binding. The inflate
 * and bind overloads all resolve to the tag cell layout, passing DataBindingUtil's default
 * component when none is given. The subclass implements setTag: it stores the tag and schedules a
 * rebind that writes the tag's name into the cell's text. No views are exposed as fields, so the
 * root from getRoot is the only view reachable.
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
import jp.tallevel.datamodel.staffstart.Tag;

public abstract class StaffstartTagCellBinding extends ViewDataBinding {
  @Bindable
  protected Tag mTag;

  protected StaffstartTagCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the tag and mark it dirty. A null tag still produces text on the next
   * pass.
   */
  public abstract void setTag(@Nullable Tag tag);

  @Nullable
  public Tag getTag() {
    // Returns the stored tag, or null before setTag has been called.
    return mTag;
  }

  @NonNull
  public static StaffstartTagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartTagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // left unattached.
    return ViewDataBinding.<StaffstartTagCellBinding>inflateInternal(inflater, R.layout.staffstart_tag_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartTagCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartTagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<StaffstartTagCellBinding>inflateInternal(inflater, R.layout.staffstart_tag_cell, null, false, component);
  }

  public static StaffstartTagCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartTagCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the tag cell layout instead of
    // inflating a new one.
    return (StaffstartTagCellBinding)bind(component, view, R.layout.staffstart_tag_cell);
  }
}
