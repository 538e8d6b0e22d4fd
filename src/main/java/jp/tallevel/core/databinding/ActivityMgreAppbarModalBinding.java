/*
 * Gives typed access to the activity_mgre_appbar_modal layout. A caller gets an instance from one
 * of the inflate overloads, or from bind on a view that is already inflated, and then reads the
 * toolbar field. Every path ends in ViewDataBinding, which picks the concrete binding by
 * R.layout.activity_mgre_appbar_modal, so each static method here must keep naming that same
 * layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent(),
 * which is null unless a default has been set.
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
 * Modal screen whose fragment reads the app bar (id appBarLayout) and toolbar itself.
 */
public abstract class ActivityMgreAppbarModalBinding extends ViewDataBinding {
  /**
   * Assigned once, by the constructor, from the view that the subclass mapped for R.id.toolbar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount is how many observed data fields the base class tracks; this layout's
   * subclass passes 0.
   */
  protected ActivityMgreAppbarModalBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMgreAppbarModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgreAppbarModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<ActivityMgreAppbarModalBinding>inflateInternal(inflater, R.layout.activity_mgre_appbar_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMgreAppbarModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMgreAppbarModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityMgreAppbarModalBinding>inflateInternal(inflater, R.layout.activity_mgre_appbar_modal, null, false, component);
  }

  public static ActivityMgreAppbarModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMgreAppbarModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class the base class builds or
    // finds for view.
    return (ActivityMgreAppbarModalBinding)bind(component, view, R.layout.activity_mgre_appbar_modal);
  }
}
