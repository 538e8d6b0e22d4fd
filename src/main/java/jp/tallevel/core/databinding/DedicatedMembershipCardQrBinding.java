/*
 * Declares the QR membership card binding: five typed views (no button anchor, unlike the EAN-13
 * card) and the bindable membersCard value. The inflate and bind factories all use
 * R.layout.dedicated_membership_card_qr. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The concrete subclass supplies
 * setMembersCard; getMembersCard only returns the stored field.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.CustomFontTextView;
import jp.tallevel.datamodel.Account;

public abstract class DedicatedMembershipCardQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomFontTextView idValue;

  @NonNull
  public final View viewBackground;

  @Bindable
  protected Account.MembersCard mMembersCard;

  /**
   * The parameter order must match the casts in the subclass constructor, which pulls each view
   * from a fixed slot of the mapped array.
   */
  protected DedicatedMembershipCardQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcodeImage, AppCompatImageButton closeButton,
      ConstraintLayout container, CustomFontTextView idValue, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.closeButton = closeButton;
    this.container = container;
    this.idValue = idValue;
    this.viewBackground = viewBackground;
  }

  /**
   * Implementations accept null and must request a rebind so idValue is refreshed.
   */
  public abstract void setMembersCard(@Nullable Account.MembersCard membersCard);

  @Nullable
  public Account.MembersCard getMembersCard() {
    return mMembersCard;
  }

  @NonNull
  public static DedicatedMembershipCardQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, in which case attachToRoot has no parent to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedMembershipCardQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.dedicated_membership_card_qr is what selects the QR layout rather than the
    // EAN-13 one.
    return ViewDataBinding.<DedicatedMembershipCardQrBinding>inflateInternal(inflater, R.layout.dedicated_membership_card_qr, root, attachToRoot, component);
  }

  @NonNull
  public static DedicatedMembershipCardQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedMembershipCardQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<DedicatedMembershipCardQrBinding>inflateInternal(inflater, R.layout.dedicated_membership_card_qr, null, false, component);
  }

  @NonNull
  public static DedicatedMembershipCardQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedMembershipCardQrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an inflated view of this layout and casts it to this
    // type.
    return (DedicatedMembershipCardQrBinding)bind(component, view, R.layout.dedicated_membership_card_qr);
  }
}
