/*
 * Gives typed access to walkthrough_blank_view, a layout with no views that have ids and no
 * variables. The binding has no view fields, and only its root is reachable, through getRoot. The
 * inflate and bind overloads pass the layout id to ViewDataBinding, and those without a component
 * use DataBindingUtil's default one.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.app.R;

public abstract class WalkthroughBlankViewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, only what the base class needs.
   */
  protected WalkthroughBlankViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WalkthroughBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkthroughBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<WalkthroughBlankViewBinding>inflateInternal(inflater, R.layout.walkthrough_blank_view, root, attachToRoot, component);
  }

  @NonNull
  public static WalkthroughBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkthroughBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller adds the returned root itself.
    return ViewDataBinding.<WalkthroughBlankViewBinding>inflateInternal(inflater, R.layout.walkthrough_blank_view, null, false, component);
  }

  public static WalkthroughBlankViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkthroughBlankViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a walkthrough_blank_view layout.
    return (WalkthroughBlankViewBinding)bind(component, view, R.layout.walkthrough_blank_view);
  }
}
