/*
 * Declares typed fields for the views of the stampcard_popup_dialog layout, plus two bindable
 * variables: a StampCardPopup and a RegexLinkTextListener. The static inflate and bind methods
 * create a binding for that layout or attach one to a view already inflated from it; the overloads
 * without a component forward to DataBindingUtil.getDefaultComponent(). The setters are abstract,
 * so a write goes through the concrete binding, which in StampcardPopupDialogBindingImpl stores
 * the value, marks it dirty and requests a rebind. The getters here read the protected fields
 * directly.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.stampcard.StampCardPopup;

public abstract class StampcardPopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView nativeLayout;

  @NonNull
  public final Button storeFavoriteButton;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written through setPopup in the subclass; null is allowed, and in
   * StampcardPopupDialogBindingImpl it leaves the image, title, border, link button and favorite
   * button hidden at the next rebind.
   */
  @Bindable
  protected StampCardPopup mPopup;

  /**
   * May be null; at each rebind it is passed to ContentBindingAdapter.setupDescription together
   * with the popup's description.
   */
  @Bindable
  protected ContentBindingAdapter.RegexLinkTextListener mListener;

  protected StampcardPopupDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, Button closeBtn, LinearLayout container, Button detailBtn,
      ConstraintLayout dialogLayout, ImageView image, NestedScrollView nativeLayout,
      Button storeFavoriteButton, TextView textTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.closeBtn = closeBtn;
    this.container = container;
    this.detailBtn = detailBtn;
    this.dialogLayout = dialogLayout;
    this.image = image;
    this.nativeLayout = nativeLayout;
    this.storeFavoriteButton = storeFavoriteButton;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Calling this setter instead of writing mPopup directly lets the concrete binding mark the
   * popup dirty so the views are refreshed.
   */
  public abstract void setPopup(@Nullable StampCardPopup popup);

  @Nullable
  public StampCardPopup getPopup() {
    // Null until a popup is set.
    return mPopup;
  }

  public abstract void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener listener);

  @Nullable
  public ContentBindingAdapter.RegexLinkTextListener getListener() {
    return mListener;
  }

  @NonNull
  public static StampcardPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching; use the root overload when a container should
    // supply layout parameters.
    return ViewDataBinding.<StampcardPopupDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_dialog, null, false, component);
  }

  @NonNull
  public static StampcardPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<StampcardPopupDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StampcardPopupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupDialogBinding bind(@NonNull View view, Object component) {
    // The lookup is keyed by this layout id, so view must be the root of this layout for the cast
    // to hold.
    return (StampcardPopupDialogBinding)bind(component, view, R.layout.stampcard_popup_dialog);
  }
}
