/*
 * Declares typed fields for the views of the stampcard_popup_get_coupon_dialog layout, along with
 * two bindable variables: a StampCardPopup and a RegexLinkTextListener. The inflate and bind
 * methods turn that layout, or a view already inflated from it, into a binding, and the overloads
 * without a component forward to DataBindingUtil.getDefaultComponent(). The setters are abstract
 * and left to a concrete subclass, while the getters return the protected fields directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.stampcard.StampCardPopup;

public abstract class StampcardPopupGetCouponDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until a popup is set; getPopup returns this field as last assigned.
   */
  @Bindable
  protected StampCardPopup mPopup;

  /**
   * May be null; getListener returns whatever was last assigned here.
   */
  @Bindable
  protected ContentBindingAdapter.RegexLinkTextListener mListener;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected StampcardPopupGetCouponDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelBtn, LinearLayout container, Button detailBtn,
      ConstraintLayout dialogLayout, TextView textTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.detailBtn = detailBtn;
    this.dialogLayout = dialogLayout;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so each call runs the concrete binding's implementation rather than assigning mPopup
   * here.
   */
  public abstract void setPopup(@Nullable StampCardPopup popup);

  @Nullable
  public StampCardPopup getPopup() {
    return mPopup;
  }

  public abstract void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener listener);

  @Nullable
  public ContentBindingAdapter.RegexLinkTextListener getListener() {
    return mListener;
  }

  @NonNull
  public static StampcardPopupGetCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupGetCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching; the root overload lets a container supply
    // layout parameters.
    return ViewDataBinding.<StampcardPopupGetCouponDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_get_coupon_dialog, null, false, component);
  }

  @NonNull
  public static StampcardPopupGetCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupGetCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<StampcardPopupGetCouponDialogBinding>inflateInternal(inflater, R.layout.stampcard_popup_get_coupon_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StampcardPopupGetCouponDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StampcardPopupGetCouponDialogBinding bind(@NonNull View view, Object component) {
    // The lookup is keyed by this layout id, so the cast holds only when view is the root of this
    // layout.
    return (StampcardPopupGetCouponDialogBinding)bind(component, view, R.layout.stampcard_popup_get_coupon_dialog);
  }
}
