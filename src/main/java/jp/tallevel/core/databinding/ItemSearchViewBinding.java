/*
 * Declares the views of the item_search_view layout, a barcode image, a container, a divider and a
 * search view, as public final fields. The layout has no bindable variable, so there is no setter
 * or getter. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_search_view, and the overloads with no component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class ItemSearchViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView barcode;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final SearchView searchView;

    /**
     * Stores each view as given; the subclass constructor picks which mapped view fills each
     * parameter.
     */
    protected ItemSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView barcode, ConstraintLayout container, View divider, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcode = barcode;
        this.container = container;
        this.divider = divider;
        this.searchView = searchView;
    }

    @NonNull
    public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchViewBinding>inflateInternal(inflater, R.layout.item_search_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<ItemSearchViewBinding>inflateInternal(inflater, R.layout.item_search_view, null, false, component);
    }

    @NonNull
    public static ItemSearchViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_search_view for this cast to hold.
        return (ItemSearchViewBinding)bind(component, view, R.layout.item_search_view);
    }
}
