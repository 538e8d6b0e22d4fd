/*
 * Gives typed access to the toolbar of the activity_staffstart_staff_detail layout, the only view
 * it exposes, and creates bindings by inflating that layout or by binding an existing tree. Every
 * overload hands the same layout id to ViewDataBinding, which returns the concrete subclass, so
 * callers never construct this abstract class themselves.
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
 * STAFF START staff detail: toolbar and fragment container.
 */
public abstract class ActivityStaffstartStaffDetailBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Only the subclass calls this, passing the toolbar it located; _localFieldCount is how many
   * observable fields the base class tracks.
   */
  protected ActivityStaffstartStaffDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null the tree is added to root; otherwise root only
    // gives layout parameters.
    return ViewDataBinding.<ActivityStaffstartStaffDetailBinding>inflateInternal(inflater, R.layout.activity_staffstart_staff_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the tree is inflated without parent layout parameters.
    return ViewDataBinding.<ActivityStaffstartStaffDetailBinding>inflateInternal(inflater, R.layout.activity_staffstart_staff_detail, null, false, component);
  }

  public static ActivityStaffstartStaffDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffstartStaffDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving this layout id to the staff detail binding class.
    return (ActivityStaffstartStaffDetailBinding)bind(component, view, R.layout.activity_staffstart_staff_detail);
  }
}
