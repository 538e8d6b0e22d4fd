/*
 * Declares the binding type for the store_area_empty layout, which has no variables, together with
 * the static ways to obtain one: inflating the layout or binding a view that already exists. Each
 * overload without a component fills in DataBindingUtil's default component. It then reaches
 * ViewDataBinding's inflateInternal or bind with the store_area_empty layout id.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class StoreAreaEmptyBinding extends ViewDataBinding {

    protected StoreAreaEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count is passed straight to ViewDataBinding; StoreAreaEmptyBindingImpl
        // passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root supplies only layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<StoreAreaEmptyBinding>inflateInternal(inflater, R.layout.store_area_empty, root, attachToRoot, component);
    }

    @NonNull
    public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the inflated view has no container and stays detached.
        return ViewDataBinding.<StoreAreaEmptyBinding>inflateInternal(inflater, R.layout.store_area_empty, null, false, component);
    }

    @NonNull
    public static StoreAreaEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoreAreaEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view built from store_area_empty.
        return (StoreAreaEmptyBinding)bind(component, view, R.layout.store_area_empty);
    }
}
