/*
 * Gives typed access to the views of the profile layout and holds the bindable ProfileViewModel
 * shown in them. The views are address and birth date text, a clear button for the birth date, a
 * gender RadioGroup with male and female buttons, register and cancel buttons, and a progress
 * FrameLayout. Callers get an instance from the inflate or bind factories and then pass a model to
 * setProfile. The subclass implements that setter to store the model and schedule a rebind.
 * Overloads without a component fill in DataBindingUtil's default component before they delegate.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.membership.domain.model.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final ImageButton birthDateClearButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Button registerButton;

  /**
   * Only the subclass's setProfile writes this field, and null is allowed; with null, every value
   * read from the model during a rebind becomes null or false.
   */
  @Bindable
  protected ProfileViewModel mProfile;

  /**
   * The arguments follow the order of the field declarations; the subclass must pass the matching
   * views in that order.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView birthDate, ImageButton birthDateClearButton, Button cancelButton, RadioButton female, RadioGroup gender, RadioButton male, FrameLayout progress, Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.birthDate = birthDate;
    this.birthDateClearButton = birthDateClearButton;
    this.cancelButton = cancelButton;
    this.female = female;
    this.gender = gender;
    this.male = male;
    this.progress = progress;
    this.registerButton = registerButton;
  }

  /**
   * Implementations must write mProfile and request a rebind; otherwise the text, enabled state
   * and gender selection keep their old values.
   */
  public abstract void setProfile(@Nullable ProfileViewModel profile);

  @Nullable
  public ProfileViewModel getProfile() {
    return mProfile;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the form is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached form that the caller must attach itself.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, null, false, component);
  }

  public static ProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the profile layout.
    return (ProfileBinding)bind(component, view, R.layout.profile);
  }
}
