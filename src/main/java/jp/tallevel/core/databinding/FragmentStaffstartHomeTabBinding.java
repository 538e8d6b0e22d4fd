/*
 * Gives typed, non-null references to a home tab list layout. That layout combines filter-status
 * and sort controls with a swipe-to-refresh RecyclerView and a progress overlay. The static
 * factories inflate fragment_staffstart_home_tab through ViewDataBinding or bind an existing view
 * from it, always returning this abstract type. The concrete subclass maps the layout's views into
 * the protected constructor. The public fields are final and fixed for the life of the binding, so
 * callers configure behavior on the views directly, such as the sort Spinner or the refresh
 * wrapper.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class FragmentStaffstartHomeTabBinding extends ViewDataBinding {
    /**
     * The container holds the list area beneath the filter and sort controls.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView labelFilteringStatus;
    /**
     * The sort control is a Spinner, so a caller supplies its adapter and selection listener.
     */
    @NonNull
    public final android.widget.Spinner labelSort;
    /**
     * The two layout fields are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final android.view.View layoutFilterStatus;
    @NonNull
    public final android.view.View layoutSort;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;
    /**
     * A plain View divider; like the other fields, it is assigned once.
     */
    @NonNull
    public final android.view.View topVerticalBorder;
    /**
     * The parameter order here fixes which view each subclass argument lands in. Changing the
     * order means changing every subclass call to match.
     */
    protected FragmentStaffstartHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView labelFilteringStatus
        , android.widget.Spinner labelSort
        , android.view.View layoutFilterStatus
        , android.view.View layoutSort
        , android.widget.ProgressBar progress
        , android.widget.FrameLayout progressLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout
        , android.view.View topVerticalBorder
    ) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelFilteringStatus = labelFilteringStatus;
        this.labelSort = labelSort;
        this.layoutFilterStatus = layoutFilterStatus;
        this.layoutSort = layoutSort;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topVerticalBorder = topVerticalBorder;
    }


    /**
     * Uses the default DataBindingComponent; root contributes layout parameters, and is also the
     * parent when attachToRoot is true.
     */
    @NonNull
    public static FragmentStaffstartHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflate overloads that take a root converge here with the fragment_staffstart_home_tab
     * resource id.
     */
    @NonNull
    @Deprecated
    public static FragmentStaffstartHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentStaffstartHomeTabBinding>inflateInternal(inflater, R.layout.fragment_staffstart_home_tab, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates unattached with the default component.
     */
    @NonNull
    public static FragmentStaffstartHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null root with false gives a parentless view that a caller must add to a hierarchy.
     */
    @NonNull
    @Deprecated
    public static FragmentStaffstartHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentStaffstartHomeTabBinding>inflateInternal(inflater, R.layout.fragment_staffstart_home_tab, null, false, bindingComponent);
    }
    /**
     * Binds to a view that was already inflated, using the default component.
     */
    @NonNull
    public static FragmentStaffstartHomeTabBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view's layout is fragment_staffstart_home_tab.
     */
    @Deprecated
    @NonNull
    public static FragmentStaffstartHomeTabBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentStaffstartHomeTabBinding)bind(bindingComponent, view, R.layout.fragment_staffstart_home_tab);
    }
}
