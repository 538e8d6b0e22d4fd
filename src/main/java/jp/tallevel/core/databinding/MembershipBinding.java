/*
 * Declares the binding for the membership layout, exposing three views: the MGReSwipeRefreshLayout
 * root, a NestedScrollView and the LinearLayout with id membership_container. It declares no
 * bindable variables, so its only job is view lookup. The static inflate and bind overloads
 * delegate to ViewDataBinding with R.layout.membership, and those without a component use
 * DataBindingUtil's default.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class MembershipBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout membershipContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MGReSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The views come in already cast by the subclass, which reads them from the array built by
     * mapBindings.
     */
    protected MembershipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout membershipContainer, NestedScrollView scrollView
        , MGReSwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.membershipContainer = membershipContainer;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static MembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; root may be null, in which case no
        // parent layout params are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipBinding>inflateInternal(inflater, R.layout.membership, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, leaving the caller to add the root to a
        // container.
        return ViewDataBinding.<MembershipBinding>inflateInternal(inflater, R.layout.membership, null, false, component);
    }
    public static MembershipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MembershipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated membership layout, because the binding is
        // looked up by that layout id.
        return (MembershipBinding)bind(component, view, R.layout.membership);
    }
}
