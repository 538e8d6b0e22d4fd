/*
 * Declares the typed handle for the information_dialog layout. It exposes eleven views, among them
 * close and detail buttons, a round image and the title, date and body text views, plus a single
 * bindable Information. Static inflate and bind factories delegate to ViewDataBinding with
 * R.layout.information_dialog. The concrete subclass implements setInformation and fills the
 * brand, date, body and title text and the detail button's visibility from mInformation on the
 * next binding pass.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.RoundImageView;
import jp.tallevel.datamodel.Information;

public abstract class InformationDialogBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final NestedScrollView nativeLayout;

  @NonNull
  public final TextView textTextDay;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Source of the brand, view type, description, title and publish date that the subclass
   * displays.
   */
  @Bindable
  protected Information mInformation;

  /**
   * The view parameters are in alphabetical order; the subclass passes each one from its own slot
   * in the mapped bindings array.
   */
  protected InformationDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View border, @NonNull TextView brandName,
      @NonNull Button closeBtn, @NonNull LinearLayout container, @NonNull Button detailBtn,
      @NonNull ConstraintLayout dialogLayout, @NonNull RoundImageView image,
      @NonNull NestedScrollView nativeLayout, @NonNull TextView textTextDay,
      @NonNull TextView textTextView, @NonNull TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.brandName = brandName;
    this.closeBtn = closeBtn;
    this.container = container;
    this.detailBtn = detailBtn;
    this.dialogLayout = dialogLayout;
    this.image = image;
    this.nativeLayout = nativeLayout;
    this.textTextDay = textTextDay;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setInformation(@Nullable Information information);

  @Nullable
  public Information getInformation() {
    // Returns the last value given to setInformation, which may not be on screen yet if a binding
    // pass is still pending.
    return mInformation;
  }

  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the concrete binding for R.layout.information_dialog; with attachToRoot false the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<InformationDialogBinding>inflateInternal(inflater, R.layout.information_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<InformationDialogBinding>inflateInternal(inflater, R.layout.information_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static InformationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an information_dialog layout for the cast to hold.
    return (InformationDialogBinding)bind(bindingComponent, view, R.layout.information_dialog);
  }
}
