/*
 * Typed handle on the restore layout: an ID edit field, a PIN edit field, a recover button, a
 * progress bar and a LinearLayout named progressBase, plus a @Bindable RestoreViewModel variable.
 * A subclass finds the five views and passes them to the protected constructor. setRestore,
 * implemented in that subclass, stores the model in mRestore and triggers a pass; getRestore
 * returns the model, or null before any call. The inflate and bind overloads add DataBindingUtil's
 * default component where none is given and pass this layout id to ViewDataBinding.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.app.R;
import jp.tallevel.app.ui.membership.restore.RestoreViewModel;

public abstract class RestoreBinding extends ViewDataBinding {
  @NonNull
  public final EditText idEdit;

  @NonNull
  public final EditText pinEdit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressBase;

  @NonNull
  public final Button recoverbtn;

  @Bindable
  protected RestoreViewModel mRestore;

  /**
   * Argument order is id edit, pin edit, progress bar, progress base, recover button. The subclass
   * reads each view from its own slot, so both orders must agree.
   */
  protected RestoreBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idEdit, EditText pinEdit, ProgressBar progress, LinearLayout progressBase, Button recoverbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEdit = idEdit;
    this.pinEdit = pinEdit;
    this.progress = progress;
    this.progressBase = progressBase;
    this.recoverbtn = recoverbtn;
  }

  public abstract void setRestore(@Nullable RestoreViewModel restore);

  @Nullable
  public RestoreViewModel getRestore() {
    return mRestore;
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the tree detached, with root only supplying layout parameters.
    return ViewDataBinding.<RestoreBinding>inflateInternal(inflater, R.layout.restore, root, attachToRoot, component);
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RestoreBinding>inflateInternal(inflater, R.layout.restore, null, false, component);
  }

  public static RestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (RestoreBinding)bind(component, view, R.layout.restore);
  }
}
