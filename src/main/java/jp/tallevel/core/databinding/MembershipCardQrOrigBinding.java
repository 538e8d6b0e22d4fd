/*
 * Declares the typed view holder for the membership_card_qr_orig layout, a relative-layout card
 * bound to one Account.MembersCard. It holds final references to the card and barcode images, the
 * container, and the name and ID label and value texts, along with the last card set. The static
 * inflate overloads build the tree from that layout, and the bind overloads wrap an existing one.
 * Each returns the subclass the data binding library maps to the layout, and that subclass's
 * setMembersCard and rebind logic decide how the card fills the views.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.core.toolkit.view.CustomFontTextView;
import jp.tallevel.datamodel.Account;

public abstract class MembershipCardQrOrigBinding extends ViewDataBinding {
  /**
   * Barcode image located in the tree. Nothing in this class fills it.
   */
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final AspectRatioImageView cardImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView idLabel;

  /**
   * The ID value uses the custom-font text view; the other texts are plain TextViews.
   */
  @NonNull
  public final CustomFontTextView idValue;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  /**
   * Card from the last setMembersCard call. It is null until set and is returned by
   * getMembersCard.
   */
  @Bindable
  protected Account.MembersCard mMembersCard;

  /**
   * Stores the views in the order the subclass passes them. _localFieldCount is the count of
   * observed fields.
   */
  protected MembershipCardQrOrigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, AspectRatioImageView cardImage, RelativeLayout container,
      TextView idLabel, CustomFontTextView idValue, TextView nameLabel, TextView nameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.cardImage = cardImage;
    this.container = container;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  /**
   * Nullable, so callers may clear the card by passing null. The getter below returns only what is
   * stored in mMembersCard.
   */
  public abstract void setMembersCard(@Nullable Account.MembersCard membersCard);

  @Nullable
  public Account.MembersCard getMembersCard() {
    return mMembersCard;
  }

  /**
   * Uses the default binding component. root provides layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static MembershipCardQrOrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardQrOrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipCardQrOrigBinding>inflateInternal(inflater, R.layout.membership_card_qr_orig, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent.
   */
  @NonNull
  public static MembershipCardQrOrigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardQrOrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipCardQrOrigBinding>inflateInternal(inflater, R.layout.membership_card_qr_orig, null, false, component);
  }

  /**
   * The view must be the root of a membership_card_qr_orig tree.
   */
  @NonNull
  public static MembershipCardQrOrigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardQrOrigBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipCardQrOrigBinding)bind(component, view, R.layout.membership_card_qr_orig);
  }
}
