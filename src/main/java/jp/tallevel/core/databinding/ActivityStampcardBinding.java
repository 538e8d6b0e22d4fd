/*
 * Gives typed access to three views of the activity_stampcard layout, a toolbar, the howToUse text
 * and the progressLayout frame, and creates bindings by inflating that layout or by binding an
 * existing tree. Each factory passes the same layout id to ViewDataBinding, which returns the
 * concrete subclass, so this abstract class only declares the view fields and the overloads that
 * reach them.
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
 * Stamp card screen: toolbar with the how-to-use label, fragment container and progress overlay.
 */
public abstract class ActivityStampcardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView howToUse;

  /**
   * A FrameLayout found in the inflated tree; like the other fields it is set once and annotated
   * non-null.
   */
  @NonNull
  public final android.widget.FrameLayout progressLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Only a subclass calls this, passing the three views in the order howToUse, progressLayout,
   * toolbar; _localFieldCount is how many observable fields the base class tracks.
   */
  protected ActivityStampcardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView howToUse
      , android.widget.FrameLayout progressLayout
      , androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howToUse = howToUse;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStampcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the tree as a child; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityStampcardBinding>inflateInternal(inflater, R.layout.activity_stampcard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStampcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout parameters.
    return ViewDataBinding.<ActivityStampcardBinding>inflateInternal(inflater, R.layout.activity_stampcard, null, false, component);
  }

  public static ActivityStampcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStampcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library resolving this layout id to the stamp card binding class.
    return (ActivityStampcardBinding)bind(component, view, R.layout.activity_stampcard);
  }
}
