/*
 * Gives callers the developer notification form's three labels, three text input layouts and its
 * single button. Static factories either inflate R.layout.develop_fragment_notification_test or
 * bind a tree that already exists. The seven final view fields are assigned once in the
 * constructor from views a subclass has already located. No variables are declared, so all
 * interaction with the form goes through these fields directly.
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

/**
 * Developer menu: the form for a test notification (title, body, URL scheme).
 */
public abstract class DevelopFragmentNotificationTestBinding extends ViewDataBinding {
  /**
   * A plain TextView placed next to bodyLayout; no binding expression sets its text.
   */
  @NonNull
  public final android.widget.TextView bodyLabel;

  /**
   * Wraps its edit field. The typed text is reached through getEditText(), which returns null if
   * the layout holds no EditText.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout bodyLayout;

  /**
   * The form's only button.
   */
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.TextView schemeLabel;

  /**
   * Also a TextInputLayout, so its text is read the same way as bodyLayout's.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout schemeLayout;

  @NonNull
  public final android.widget.TextView titleLabel;

  /**
   * Reached like the other input layouts, through getEditText().
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout titleLayout;

  /**
   * A subclass must pass the views in exactly this order. Three TextViews and three
   * TextInputLayouts share types, so a swap would still compile.
   */
  protected DevelopFragmentNotificationTestBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView bodyLabel
      , com.google.android.material.textfield.TextInputLayout bodyLayout
      , android.widget.Button button
      , android.widget.TextView schemeLabel
      , com.google.android.material.textfield.TextInputLayout schemeLayout
      , android.widget.TextView titleLabel
      , com.google.android.material.textfield.TextInputLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.bodyLayout = bodyLayout;
    this.button = button;
    this.schemeLabel = schemeLabel;
    this.schemeLayout = schemeLayout;
    this.titleLabel = titleLabel;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DevelopFragmentNotificationTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies LayoutParams and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopFragmentNotificationTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevelopFragmentNotificationTestBinding>inflateInternal(inflater, R.layout.develop_fragment_notification_test, root, attachToRoot, component);
  }

  @NonNull
  public static DevelopFragmentNotificationTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopFragmentNotificationTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place getRoot() in a container.
    return ViewDataBinding.<DevelopFragmentNotificationTestBinding>inflateInternal(inflater, R.layout.develop_fragment_notification_test, null, false, component);
  }

  public static DevelopFragmentNotificationTestBinding bind(@NonNull View view) {
    // The view must be the root of a develop_fragment_notification_test tree, and the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevelopFragmentNotificationTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevelopFragmentNotificationTestBinding)bind(component, view, R.layout.develop_fragment_notification_test);
  }
}
