/*
 * Declares the typed handle for the information_empty layout. It exposes the message and title
 * TextViews and has no bindable variables, so callers set their text directly through these
 * fields. Static inflate and bind factories delegate to ViewDataBinding with
 * R.layout.information_empty.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class InformationEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Stores the two view references supplied by a concrete subclass; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected InformationEmptyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView message, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the concrete binding for R.layout.information_empty; with attachToRoot false the
    // caller must attach getRoot() itself.
    return ViewDataBinding.<InformationEmptyBinding>inflateInternal(inflater, R.layout.information_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<InformationEmptyBinding>inflateInternal(inflater, R.layout.information_empty, null, false, bindingComponent);
  }

  @NonNull
  public static InformationEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an information_empty layout for the cast to succeed.
    return (InformationEmptyBinding)bind(bindingComponent, view, R.layout.information_empty);
  }
}
