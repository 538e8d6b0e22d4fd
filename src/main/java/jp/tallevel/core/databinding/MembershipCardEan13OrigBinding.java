/*
 * Declares the typed view holder for the membership_card_ean13_orig layout. It keeps final
 * references to the card image, the barcode image, the container and the name and ID label and
 * value texts, and it holds one bindable Account.MembersCard. The static inflate overloads build
 * the view tree from that layout. The bind overloads wrap a tree that was already inflated from
 * it. Both return the subclass the data binding library maps to the layout, and that subclass
 * implements setMembersCard to store the card and schedule a rebind.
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

public abstract class MembershipCardEan13OrigBinding extends ViewDataBinding {
  /**
   * Barcode image view. The binding never pushes data into it, so its content is set by the
   * caller.
   */
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final AspectRatioImageView cardImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final CustomFontTextView idValue;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  /**
   * Card from the last setMembersCard call. It is null until one is set, and both getMembersCard
   * and the rebind pass read it.
   */
  @Bindable
  protected Account.MembersCard mMembersCard;

  /**
   * Receives the views already located in the inflated tree, in the subclass's fixed order, and
   * stores them. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected MembershipCardEan13OrigBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations store the card, mark it dirty and request a rebind. Passing null makes the
   * next pass set both labels to null.
   */
  public abstract void setMembersCard(@Nullable Account.MembersCard membersCard);

  @Nullable
  public Account.MembersCard getMembersCard() {
    return mMembersCard;
  }

  /**
   * Uses the app-wide default binding component. attachToRoot decides whether the new tree is
   * added to root, and root still supplies layout params when it is false.
   */
  @NonNull
  public static MembershipCardEan13OrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here. It passes the fixed layout id so the library builds the tree and
   * constructs the matching binding.
   */
  @Deprecated
  @NonNull
  public static MembershipCardEan13OrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipCardEan13OrigBinding>inflateInternal(inflater, R.layout.membership_card_ean13_orig, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static MembershipCardEan13OrigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardEan13OrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipCardEan13OrigBinding>inflateInternal(inflater, R.layout.membership_card_ean13_orig, null, false, component);
  }

  /**
   * The view must be the root of a membership_card_ean13_orig tree.
   */
  @NonNull
  public static MembershipCardEan13OrigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipCardEan13OrigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MembershipCardEan13OrigBinding)bind(component, view, R.layout.membership_card_ean13_orig);
  }
}
