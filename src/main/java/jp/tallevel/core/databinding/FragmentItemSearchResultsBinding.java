/*
 * Abstract binding type for the search-results fragment layout. It exposes the layout's five views
 * as final fields and offers static factories that either inflate that layout or attach to an
 * already inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the component-taking overloads. Those call ViewDataBinding's inflateInternal or
 * bind with this layout's resource id, which creates the concrete binding. No bindable variables
 * are declared.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class FragmentItemSearchResultsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    @NonNull
    public final android.widget.LinearLayout emptyMessage;
    @NonNull
    public final android.widget.TextView numTotal;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the concrete class
     * passes 0. The views are stored in parameter order, so subclasses must pass them in this
     * order.
     */
    protected FragmentItemSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout container
        , android.widget.LinearLayout emptyMessage
        , android.widget.TextView numTotal
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyMessage = emptyMessage;
        this.numTotal = numTotal;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fragment_item_search_results resource and returns it as this type; a null
        // bindingComponent is passed through unchanged.
        return androidx.databinding.ViewDataBinding.<FragmentItemSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_item_search_results, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and the view is not attached, so the caller must add the returned
        // root itself.
        return androidx.databinding.ViewDataBinding.<FragmentItemSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_item_search_results, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentItemSearchResultsBinding bind(@NonNull android.view.View view) {
        // Used when the view was already inflated elsewhere, for example by the fragment's own
        // inflater.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentItemSearchResultsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the framework which binding to create for the given view.
        return (FragmentItemSearchResultsBinding)bind(bindingComponent, view, R.layout.fragment_item_search_results);
    }

}
