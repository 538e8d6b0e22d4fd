/*
 * Gives typed access to the views of the activity_staffstart_height_selector layout, a toolbar and
 * a text button, and builds instances by inflating that layout or by binding a view tree that is
 * already inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with the same
 * layout id, so callers get the concrete subclass and never this abstract type directly.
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
 * STAFF START height selection: toolbar with a clear button, fragment container.
 */
public abstract class ActivityStaffstartHeightSelectorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found in the inflated tree.
   */
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Only the subclass calls this, passing the views it located; _localFieldCount is how many
   * observable fields the base class must track.
   */
  protected ActivityStaffstartHeightSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView button
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStaffstartHeightSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffstartHeightSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the new tree is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityStaffstartHeightSelectorBinding>inflateInternal(inflater, R.layout.activity_staffstart_height_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffstartHeightSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffstartHeightSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates a detached tree without parent layout parameters.
    return ViewDataBinding.<ActivityStaffstartHeightSelectorBinding>inflateInternal(inflater, R.layout.activity_staffstart_height_selector, null, false, component);
  }

  public static ActivityStaffstartHeightSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffstartHeightSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ActivityStaffstartHeightSelectorBinding)bind(component, view, R.layout.activity_staffstart_height_selector);
  }
}
