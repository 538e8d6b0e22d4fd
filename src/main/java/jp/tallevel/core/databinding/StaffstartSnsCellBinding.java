/*
 * Typed binding for an SNS cell, exposing its ImageView as image and holding a StaffFull.Sns as
 * the bindable sns variable. setSns is left to the subclass; getSns returns the last stored value,
 * or null. All inflate and bind factories route to ViewDataBinding with
 * R.layout.staffstart_sns_cell. They use DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.staffstart.StaffFull;

public abstract class StaffstartSnsCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected StaffFull.Sns mSns;

  protected StaffstartSnsCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setSns(@Nullable StaffFull.Sns sns);

  @Nullable
  public StaffFull.Sns getSns() {
    return mSns;
  }

  @NonNull
  public static StaffstartSnsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSnsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartSnsCellBinding>inflateInternal(inflater, R.layout.staffstart_sns_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartSnsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartSnsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached.
    return ViewDataBinding.<StaffstartSnsCellBinding>inflateInternal(inflater, R.layout.staffstart_sns_cell, null, false, component);
  }

  public static StaffstartSnsCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartSnsCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding under this layout id and casts it to this type.
    return (StaffstartSnsCellBinding)bind(component, view, R.layout.staffstart_sns_cell);
  }
}
