/*
 * Holds typed references to the views of the activity_custom_develop layout. Static inflate and
 * bind overloads without a component forward with DataBindingUtil.getDefaultComponent() to the
 * component-taking versions. Those pass R.layout.activity_custom_develop to ViewDataBinding's
 * inflateInternal or bind. The subclass supplies every view through the constructor.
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
 * Developer menu: toolbar, tappable entries and the setting spinners.
 */
public abstract class ActivityCustomDevelopBinding extends ViewDataBinding {
  /**
   * The three spinners are declared first, so they lead the constructor parameters even though
   * they come last in the view mapping.
   */
  @NonNull
  public final android.widget.Spinner accountStatusType;

  @NonNull
  public final android.widget.Spinner authenticationType;

  @NonNull
  public final android.widget.Spinner itemViewType;

  /**
   * These are plain TextView references, and this class attaches no listeners or text to them.
   */
  @NonNull
  public final android.widget.TextView message1;

  @NonNull
  public final android.widget.TextView message2;

  @NonNull
  public final android.widget.TextView message3;

  @NonNull
  public final android.widget.TextView message4;

  @NonNull
  public final android.widget.TextView message5;

  @NonNull
  public final android.widget.TextView message8;

  @NonNull
  public final android.widget.TextView messageNotification;

  @NonNull
  public final android.widget.TextView messageWebviewSetting;

  @NonNull
  public final android.widget.TextView messageWebviewUseragent;

  /**
   * toolbar is slot 1, the first view after the root in the mapping.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView webviewTest;

  /**
   * Assigns each view to its field in parameter order. The subclass must cast its mapped slots in
   * this same order, for example slot 14 into accountStatusType first.
   */
  protected ActivityCustomDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Spinner accountStatusType
      , android.widget.Spinner authenticationType
      , android.widget.Spinner itemViewType
      , android.widget.TextView message1
      , android.widget.TextView message2
      , android.widget.TextView message3
      , android.widget.TextView message4
      , android.widget.TextView message5
      , android.widget.TextView message8
      , android.widget.TextView messageNotification
      , android.widget.TextView messageWebviewSetting
      , android.widget.TextView messageWebviewUseragent
      , androidx.appcompat.widget.Toolbar toolbar
      , android.widget.TextView webviewTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountStatusType = accountStatusType;
    this.authenticationType = authenticationType;
    this.itemViewType = itemViewType;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.message4 = message4;
    this.message5 = message5;
    this.message8 = message8;
    this.messageNotification = messageNotification;
    this.messageWebviewSetting = messageWebviewSetting;
    this.messageWebviewUseragent = messageWebviewUseragent;
    this.toolbar = toolbar;
    this.webviewTest = webviewTest;
  }

  /**
   * A parent passed with attachToRoot false only lends layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCustomDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component goes through untyped to inflateInternal together with this layout id.
    return ViewDataBinding.<ActivityCustomDevelopBinding>inflateInternal(inflater, R.layout.activity_custom_develop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends with no parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomDevelopBinding>inflateInternal(inflater, R.layout.activity_custom_develop, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityCustomDevelopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomDevelopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this binding type for the given layout id.
    return (ActivityCustomDevelopBinding)bind(component, view, R.layout.activity_custom_develop);
  }
}
