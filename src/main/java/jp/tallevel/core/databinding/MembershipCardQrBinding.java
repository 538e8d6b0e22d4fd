/*
 * Declares the typed view holder for the membership_card_qr layout, a constraint-based card bound
 * to one Account.MembersCard. The card has a barrier, image views, and name and ID label and value
 * texts. The static inflate overloads create the tree from that layout, and the bind overloads
 * wrap an existing one, returning the subclass the data binding library maps to it. That subclass
 * implements setMembersCard to store the card, mark it dirty and schedule the rebind that fills
 * the texts and sets the name row's visibility.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.core.toolkit.view.CustomFontTextView;
import jp.tallevel.datamodel.Account;

public abstract class MembershipCardQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  /**
   * Constraint barrier from the layout. It is held for positioning only and never changed by the
   * binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AspectRatioImageView cardImage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The label and value pairs are AppCompatTextView here. The rebind writes all four texts and
   * toggles the visibility of the name pair.
   */
  @NonNull
  public final AppCompatTextView idLabel;

  @NonNull
  public final CustomFontTextView idValue;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView nameValue;

  /**
   * Card from the last setMembersCard call. It is null until set and is returned by
   * getMembersCard.
   */
  @Bindable
  protected Account.MembersCard mMembersCard;

  /**
   * Stores the located views. _localFieldCount counts the observed fields, and the subclass passes
   * 0.
   */
  protected MembershipCardQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, Barrier barrier, AspectRatioImageView cardImage,
      ConstraintLayout container, AppCompatTextView idLabel, CustomFontTextView idValue,
      AppCompatTextView nameLabel, AppCompatTextView nameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barrier = barrier;
    this.cardImage = cardImage;
    this.container = container;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  /**
   * Null is accepted. The next pass then sets both labels to null and hides the name pair.
   */
  public abstract void setMembersCard(@Nullable Account.MembersCard membersCard);

  @Nullable
  public Account.MembersCard getMembersCard() {
    return mMembersCard;
  }

  /**
   * Uses the default binding component. root gives layout params even if attachToRoot is false.
   */
  @NonNull
  public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipCardQrBinding>inflateInternal(inflater, R.layout.membership_card_qr, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree with no parent.
   */
  @NonNull
  public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipCardQrBinding>inflateInternal(inflater, R.layout.membership_card_qr, null, false, component);
  }

  /**
   * The view must be the root of a membership_card_qr tree.
   */
  @NonNull
  public static MembershipCardQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipCardQrBinding)bind(component, view, R.layout.membership_card_qr);
  }
}
