/*
 * Declares the typed view handle for the fragment_content layout. It exposes the layout's tab
 * layout and content view pager as final fields and offers static factories that inflate or bind
 * that layout. It has no bindable variables, so callers use it only to reach those two views.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.contents.ui.ContentViewPager;
import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.MGReTabLayout;

public abstract class FragmentContentBinding extends ViewDataBinding {
    @NonNull
    public final MGReTabLayout tabs;
    @NonNull
    public final ContentViewPager viewPager;

    /**
     * Keeps the two views a subclass located. The shown subclass passes zero observable fields.
     */
    protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MGReTabLayout tabs, ContentViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. With attachToRoot true the result is
        // also added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller is responsible for adding the returned root view
        // to a container.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content, null, false, component);
    }

    public static FragmentContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root inflated from fragment_content; the library's result
        // is cast to this type.
        return (FragmentContentBinding) bind(component, view, R.layout.fragment_content);
    }
}
