/*
 * Declares the EAN-13 membership card binding: the six typed views of that layout and the bindable
 * membersCard value. Each static factory ends in inflateInternal or bind with
 * R.layout.dedicated_membership_card_ean13. The overloads without a component only supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. A subclass must
 * implement setMembersCard; getMembersCard returns whatever was stored last.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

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

public abstract class DedicatedMembershipCardEan13Binding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final Space buttonAnchor;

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
   * Each view argument is one slot of the mapped bindings array, already cast; _localFieldCount
   * tells the parent how many observable fields to track.
   */
  protected DedicatedMembershipCardEan13Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcodeImage, Space buttonAnchor,
      AppCompatImageButton closeButton, ConstraintLayout container, CustomFontTextView idValue,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.buttonAnchor = buttonAnchor;
    this.closeButton = closeButton;
    this.container = container;
    this.idValue = idValue;
    this.viewBackground = viewBackground;
  }

  /**
   * Implementations store the card, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setMembersCard(@Nullable Account.MembersCard membersCard);

  @Nullable
  public Account.MembersCard getMembersCard() {
    return mMembersCard;
  }

  @NonNull
  public static DedicatedMembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedMembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given, and the result is cast to this binding type.
    return ViewDataBinding.<DedicatedMembershipCardEan13Binding>inflateInternal(inflater, R.layout.dedicated_membership_card_ean13, root, attachToRoot, component);
  }

  @NonNull
  public static DedicatedMembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedMembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<DedicatedMembershipCardEan13Binding>inflateInternal(inflater, R.layout.dedicated_membership_card_ean13, null, false, component);
  }

  @NonNull
  public static DedicatedMembershipCardEan13Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedMembershipCardEan13Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is bound against this layout id, and the result is cast to this type.
    return (DedicatedMembershipCardEan13Binding)bind(component, view, R.layout.dedicated_membership_card_ean13);
  }
}
