/*
 * Gives typed access to the activity_staffstart_coordinate_detail layout, exposing the toolbar
 * mapped from it. Callers inflate the layout through the overloads here or wrap an existing root
 * with bind. Every path passes R.layout.activity_staffstart_coordinate_detail to ViewDataBinding,
 * which selects the concrete subclass. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones let the caller pass any
 * component, including null.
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
 * STAFF START coordinate detail: toolbar and fragment container.
 */
public abstract class ActivityStaffstartCoordinateDetailBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, from the view with id toolbar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The base class receives the count of observed fields in _localFieldCount; the subclass passes
   * 0 because it observes nothing.
   */
  protected ActivityStaffstartCoordinateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false leaves it detached with root's layout params.
    return ViewDataBinding.<ActivityStaffstartCoordinateDetailBinding>inflateInternal(inflater, R.layout.activity_staffstart_coordinate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the returned root still needs a place in a view hierarchy.
    return ViewDataBinding.<ActivityStaffstartCoordinateDetailBinding>inflateInternal(inflater, R.layout.activity_staffstart_coordinate_detail, null, false, component);
  }

  public static ActivityStaffstartCoordinateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffstartCoordinateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only when view comes from this layout, since the layout id decides the
    // binding returned.
    return (ActivityStaffstartCoordinateDetailBinding)bind(component, view, R.layout.activity_staffstart_coordinate_detail);
  }
}
