/*
 * Declares the binding for the membership_banners layout: a public BannersView field for the root
 * view and a nullable Boolean that decides its bottom padding. The static inflate and bind methods
 * route through ViewDataBinding, which picks the concrete subclass for
 * R.layout.membership_banners. The overloads without a component pass DataBindingUtil's default
 * component.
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

import jp.tallevel.app.ui.banner.BannersView;
import jp.tallevel.core.R;

public abstract class MembershipBannersBinding extends ViewDataBinding {
    @NonNull
    public final BannersView membershipBanner;
    /**
     * Null is allowed; the subclass unboxes it so that null means the same as false.
     */
    @Bindable
    protected Boolean mBottomPadding;

    protected MembershipBannersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannersView membershipBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.membershipBanner = membershipBanner;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind rather than touching the
     * view directly.
     */
    public abstract void setBottomPadding(@Nullable Boolean bottomPadding);

    @Nullable
    public Boolean getBottomPadding() {
        return mBottomPadding;
    }

    @NonNull
    public static MembershipBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipBannersBinding>inflateInternal(inflater, R.layout.membership_banners, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view is inflated without a parent's
        // layout params and is not attached.
        return ViewDataBinding.<MembershipBannersBinding>inflateInternal(inflater, R.layout.membership_banners, null, false, component);
    }
    public static MembershipBannersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MembershipBannersBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by layout id, so the view must be the root of an inflated
        // membership_banners layout.
        return (MembershipBannersBinding)bind(component, view, R.layout.membership_banners);
    }
}
