/*
 * Declares the view fields and the MembersCard variable for the update dialog layout, together
 * with static inflate and bind entry points. Inflating goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_update_model. It returns a subclass that
 * passes the views into this constructor in parameter order. The card goes in through
 * setMembersCard and comes back out through getMembersCard, both using the same field.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Force-update dialog: the update message, the member barcode (bar or QR) with the member
 * number, and the button that leads to the store.
 */
public abstract class FragmentUpdateModelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout barcodeArea;

  @NonNull
  public final android.widget.ImageView barcodeImage;

  @NonNull
  public final android.view.View barcodeMargin;

  @NonNull
  public final android.widget.Button closeBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dialogLayout;

  @NonNull
  public final jp.tallevel.core.toolkit.view.CustomFontTextView idValue;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.ImageView qrBarcodeImage;

  @NonNull
  public final android.view.View qrMargin;

  /**
   * Set only through setMembersCard in a subclass. Null is allowed, and it is what getMembersCard
   * returns before any card is set.
   */
  @Bindable
  protected jp.tallevel.datamodel.Account.MembersCard mMembersCard;

  protected FragmentUpdateModelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout barcodeArea
      , android.widget.ImageView barcodeImage
      , android.view.View barcodeMargin
      , android.widget.Button closeBtn
      , androidx.constraintlayout.widget.ConstraintLayout dialogLayout
      , jp.tallevel.core.toolkit.view.CustomFontTextView idValue
      , android.widget.TextView message
      , android.widget.ImageView qrBarcodeImage
      , android.view.View qrMargin) {
    // _localFieldCount tells the base class how many observable fields the subclass listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeArea = barcodeArea;
    this.barcodeImage = barcodeImage;
    this.barcodeMargin = barcodeMargin;
    this.closeBtn = closeBtn;
    this.dialogLayout = dialogLayout;
    this.idValue = idValue;
    this.message = message;
    this.qrBarcodeImage = qrBarcodeImage;
    this.qrMargin = qrMargin;
  }

  /**
   * getMembersCard reads mMembersCard, so an implementation that does not store the card there
   * makes getMembersCard return null.
   */
  public abstract void setMembersCard(@Nullable jp.tallevel.datamodel.Account.MembersCard membersCard);

  @Nullable
  public jp.tallevel.datamodel.Account.MembersCard getMembersCard() {
    return mMembersCard;
  }

  @NonNull
  public static FragmentUpdateModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the component registered with DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateModelBinding>inflateInternal(inflater, R.layout.fragment_update_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached and its
    // layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateModelBinding>inflateInternal(inflater, R.layout.fragment_update_model, null, false, component);
  }

  public static FragmentUpdateModelBinding bind(@NonNull View view) {
    // Only for a view tree already inflated from fragment_update_model; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built. The cast assumes it is this class.
    return (FragmentUpdateModelBinding)bind(component, view, R.layout.fragment_update_model);
  }
}
