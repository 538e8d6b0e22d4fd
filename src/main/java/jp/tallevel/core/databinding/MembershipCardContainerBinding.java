/*
 * Declares the binding for the membership_card_container layout: a FrameLayout root plus the
 * EAN-13 and QR membership card views found in it. No variables are bindable, so callers work with
 * the three views directly. The static inflate and bind overloads pass
 * R.layout.membership_card_container to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.membership.ui.kotlin.customviews.MembershipCardEan13View;
import jp.tallevel.membership.ui.kotlin.customviews.MembershipCardQrView;

public abstract class MembershipCardContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout membershipCard;
    @NonNull
    public final MembershipCardEan13View membershipCardEan13;
    @NonNull
    public final MembershipCardQrView membershipCardQr;

    /**
     * Receives views already cast by the subclass, which passes 0 as _localFieldCount because no
     * observable fields are tracked.
     */
    protected MembershipCardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout membershipCard, MembershipCardEan13View membershipCardEan13
        , MembershipCardQrView membershipCardQr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.membershipCard = membershipCard;
        this.membershipCardEan13 = membershipCardEan13;
        this.membershipCardQr = membershipCardQr;
    }
    @NonNull
    public static MembershipCardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root supplies layout params and,
        // when attachToRoot is true, becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipCardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipCardContainerBinding>inflateInternal(inflater, R.layout.membership_card_container, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipCardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and detached, so the caller must add the root to a container.
        return ViewDataBinding.<MembershipCardContainerBinding>inflateInternal(inflater, R.layout.membership_card_container, null, false, component);
    }
    public static MembershipCardContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MembershipCardContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by layout id, so view must be the root of an inflated
        // membership_card_container layout.
        return (MembershipCardContainerBinding)bind(component, view, R.layout.membership_card_container);
    }
}
