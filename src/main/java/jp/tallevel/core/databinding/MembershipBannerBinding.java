/*
 * Declares the single banner image view of the membership_banner layout as a public final field,
 * with no bindable variable. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.membership_banner, and the overloads with
 * no component use DataBindingUtil.getDefaultComponent().
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class MembershipBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;

    /**
     * Stores the banner image as given by the subclass constructor.
     */
    protected MembershipBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    @NonNull
    public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipBannerBinding>inflateInternal(inflater, R.layout.membership_banner, root, attachToRoot, component);
    }

    @NonNull
    public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<MembershipBannerBinding>inflateInternal(inflater, R.layout.membership_banner, null, false, component);
    }

    @NonNull
    public static MembershipBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MembershipBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from membership_banner for this cast to hold.
        return (MembershipBannerBinding)bind(component, view, R.layout.membership_banner);
    }
}
