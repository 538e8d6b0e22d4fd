/*
 * Gives typed access to seven child views of its layout, with static factories to inflate it or
 * bind to an existing view. It declares no bindable variables, so its only state is the final view
 * fields set once in the constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which hand the layout id to
 * ViewDataBinding.inflateInternal or bind.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;

public abstract class CustomviewStaffstartRecommendWidgetBinding extends ViewDataBinding {
  /**
   * Each view arrives already located and is kept in the field of the same name. Several are
   * TextViews, so argument order matters.
   */
  protected CustomviewStaffstartRecommendWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyHeader, LinearLayout emptyLayout, TextView emptyMessage,
      TextView headerLabel, LinearLayout listLayout, TextView readMoreLabel,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHeader = emptyHeader;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.headerLabel = headerLabel;
    this.listLayout = listLayout;
    this.readMoreLabel = readMoreLabel;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView readMoreLabel;

  /**
   * A RecyclerView reference; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static CustomviewStaffstartRecommendWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomviewStaffstartRecommendWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomviewStaffstartRecommendWidgetBinding>inflateInternal(inflater, R.layout.customview_staffstart_recommend_widget, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, leaving the caller to add the returned root
   * to a parent.
   */
  @NonNull
  public static CustomviewStaffstartRecommendWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomviewStaffstartRecommendWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomviewStaffstartRecommendWidgetBinding>inflateInternal(inflater, R.layout.customview_staffstart_recommend_widget, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the result is cast to this binding type.
   */
  public static CustomviewStaffstartRecommendWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewStaffstartRecommendWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomviewStaffstartRecommendWidgetBinding)bind(component, view, R.layout.customview_staffstart_recommend_widget);
  }
}
