/*
 * Declares the typed view holder for the membership_card_old layout, which binds a single
 * Account.MembersCard.Member rather than a whole card. It keeps final references to the card
 * image, the barcode image, the card name text, the container, and the name and ID label and value
 * views. The static inflate overloads build the tree from that layout, and the bind overloads wrap
 * a tree already built from it. Each returns the subclass the data binding library maps to the
 * layout, and that subclass implements setMember to store the member and schedule a rebind.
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

public abstract class MembershipCardOldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final AspectRatioImageView cardImage;

  /**
   * Card name text. The binding never writes it, so its content comes from the layout or from the
   * caller.
   */
  @NonNull
  public final TextView cardName;

  @NonNull
  public final RelativeLayout container;

  /**
   * The ID and name labels are located but not filled by the binding; only the two value views
   * receive member data.
   */
  @NonNull
  public final TextView idLabel;

  @NonNull
  public final CustomFontTextView idValue;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  /**
   * Member from the last setMember call. It is null until set; getMember returns it and the rebind
   * pass formats it.
   */
  @Bindable
  protected Account.MembersCard.Member mMember;

  /**
   * Stores the views in the order the subclass passes them. _localFieldCount is the count of
   * observed fields.
   */
  protected MembershipCardOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, AspectRatioImageView cardImage, TextView cardName,
      RelativeLayout container, TextView idLabel, CustomFontTextView idValue, TextView nameLabel,
      TextView nameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.container = container;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  /**
   * Implementations keep the member, mark it dirty and request a rebind. Null is accepted and is
   * handed to the formatters on the next pass.
   */
  public abstract void setMember(@Nullable Account.MembersCard.Member member);

  @Nullable
  public Account.MembersCard.Member getMember() {
    return mMember;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static MembershipCardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipCardOldBinding>inflateInternal(inflater, R.layout.membership_card_old, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent.
   */
  @NonNull
  public static MembershipCardOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipCardOldBinding>inflateInternal(inflater, R.layout.membership_card_old, null, false, component);
  }

  /**
   * The view must be the root of a membership_card_old tree.
   */
  @NonNull
  public static MembershipCardOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipCardOldBinding)bind(component, view, R.layout.membership_card_old);
  }
}
