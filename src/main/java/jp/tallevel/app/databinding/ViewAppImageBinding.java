/*
 * Gives typed access to the view_app_image layout. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds the concrete binding and fills the appealimage field
 * through the protected constructor. Overloads without a component use DataBindingUtil's default
 * component, so every path ends in inflateInternal or the base bind with the same layout id.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.app.R;

public abstract class ViewAppImageBinding extends ViewDataBinding {
  /**
   * The view with id appealimage, set once in the constructor.
   */
  @NonNull
  public final ImageView appealimage;

  protected ViewAppImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appealimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appealimage = appealimage;
  }

  @NonNull
  public static ViewAppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, and root only supplies layout
    // params.
    return ViewDataBinding.<ViewAppImageBinding>inflateInternal(inflater, R.layout.view_app_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root to a view group itself.
    return ViewDataBinding.<ViewAppImageBinding>inflateInternal(inflater, R.layout.view_app_image, null, false, component);
  }

  public static ViewAppImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAppImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_app_image layout.
    return (ViewAppImageBinding)bind(component, view, R.layout.view_app_image);
  }
}
