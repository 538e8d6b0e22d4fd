/*
 * Gives callers the profile form's views and carries one bindable variable, the ProfileViewModel
 * that the form displays. The ten view fields are set once by the constructor from views that a
 * subclass has already located. mProfile starts null and changes only through the abstract
 * setProfile, whose implementation stores the model and schedules the views to be refreshed from
 * it. The static inflate and bind overloads all resolve to R.layout.custom_fragment_profile.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.R;

/**
 * Profile form: nickname, gender, birth date and prefecture, with register / later buttons.
 */
public abstract class CustomFragmentProfileBinding extends ViewDataBinding {
  /**
   * Its text comes from profile.address.prefecture.label once a profile is set.
   */
  @NonNull
  public final android.widget.TextView address;

  /**
   * Its text is DateKt.getDateStr applied to the profile's birth date.
   */
  @NonNull
  public final android.widget.TextView birthDate;

  @NonNull
  public final android.widget.ImageView birthDateClearButton;

  @NonNull
  public final android.widget.Button cancelButton;

  /**
   * The subclass checks two radio buttons from profile.gender. This group field is found by id
   * only and is given no value.
   */
  @NonNull
  public final android.widget.RadioGroup gender;

  /**
   * Filled from profile.nickname whenever a binding pass runs.
   */
  @NonNull
  public final android.widget.EditText nickname;

  @NonNull
  public final android.widget.LinearLayout nicknameArea;

  @NonNull
  public final android.widget.ImageView nicknameClearButton;

  /**
   * Found by id only; no expression sets its visibility.
   */
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.Button registerButton;

  /**
   * Written only by the subclass's setProfile. It is null until a profile is set, and getProfile
   * returns it as it is.
   */
  @Bindable
  protected jp.tallevel.membership.domain.model.ProfileViewModel mProfile;

  /**
   * A subclass must pass the views in exactly this order. Several parameters share a type, so a
   * swap would still compile.
   */
  protected CustomFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView address
      , android.widget.TextView birthDate
      , android.widget.ImageView birthDateClearButton
      , android.widget.Button cancelButton
      , android.widget.RadioGroup gender
      , android.widget.EditText nickname
      , android.widget.LinearLayout nicknameArea
      , android.widget.ImageView nicknameClearButton
      , android.widget.ProgressBar progress
      , android.widget.Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.birthDate = birthDate;
    this.birthDateClearButton = birthDateClearButton;
    this.cancelButton = cancelButton;
    this.gender = gender;
    this.nickname = nickname;
    this.nicknameArea = nicknameArea;
    this.nicknameClearButton = nicknameClearButton;
    this.progress = progress;
    this.registerButton = registerButton;
  }

  /**
   * Implementations store the value and request a rebind. Passing null pushes null values to the
   * bound views in the next pass.
   */
  public abstract void setProfile(@Nullable jp.tallevel.membership.domain.model.ProfileViewModel profile);

  @Nullable
  public jp.tallevel.membership.domain.model.ProfileViewModel getProfile() {
    return mProfile;
  }

  @NonNull
  public static CustomFragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFragmentProfileBinding>inflateInternal(inflater, R.layout.custom_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomFragmentProfileBinding>inflateInternal(inflater, R.layout.custom_fragment_profile, null, false, component);
  }

  public static CustomFragmentProfileBinding bind(@NonNull View view) {
    // The view must be the root of a custom_fragment_profile tree, and the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomFragmentProfileBinding)bind(component, view, R.layout.custom_fragment_profile);
  }
}
