/*
 * Declares the binding for the membership_card_ean13 layout, exposing its eight views and a
 * bindable Account.MembersCard. The card is set through setMembersCard, which the subclass
 * implements to fill the name and id labels and values. The card image, barcode image and barrier
 * are left untouched by the binding. The static inflate and bind overloads pass
 * R.layout.membership_card_ean13 to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.core.toolkit.view.CustomFontTextView;
import jp.tallevel.datamodel.Account;

public abstract class MembershipCardEan13Binding extends ViewDataBinding {
    @NonNull
    public final ImageView barcodeImage;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AspectRatioImageView cardImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView idLabel;
    @NonNull
    public final CustomFontTextView idValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameValue;
    /**
     * Nullable; with a null card the subclass sets the four text views to null and makes the name
     * views invisible.
     */
    @Bindable
    protected Account.MembersCard mMembersCard;

    /**
     * Argument order is fixed by the subclass's casts; each view is stored unchanged into its
     * final field.
     */
    protected MembershipCardEan13Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView barcodeImage, Barrier barrier
        , AspectRatioImageView cardImage, ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView idLabel, CustomFontTextView idValue
        , androidx.appcompat.widget.AppCompatTextView nameLabel, androidx.appcompat.widget.AppCompatTextView nameValue) {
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
     * Implementations store the card and schedule a rebind; the views change on the next
     * executeBindings pass.
     */
    public abstract void setMembersCard(@Nullable Account.MembersCard membersCard);

    @Nullable
    public Account.MembersCard getMembersCard() {
        // Returns the last card set, which may differ from what is shown while a rebind is still
        // pending.
        return mMembersCard;
    }

    @NonNull
    public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipCardEan13Binding>inflateInternal(inflater, R.layout.membership_card_ean13, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached, so the caller must add the root to a
        // container.
        return ViewDataBinding.<MembershipCardEan13Binding>inflateInternal(inflater, R.layout.membership_card_ean13, null, false, component);
    }
    public static MembershipCardEan13Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MembershipCardEan13Binding bind(@NonNull View view, @Nullable Object component) {
        // The binding is resolved by layout id, so view must be the root of an inflated
        // membership_card_ean13 layout.
        return (MembershipCardEan13Binding)bind(component, view, R.layout.membership_card_ean13);
    }
}
