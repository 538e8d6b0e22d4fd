/*
 * Exposes seven views of the fragment_staffstart_staff_list layout as final fields and provides
 * static inflate and bind entry points keyed to that layout id. Every entry point goes through
 * ViewDataBinding with that id, and the view references come from a subclass constructor. No data
 * variable is declared, so callers fill and update the views directly.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

/**
 * The subclass supplies the concrete view instances.
 */
public abstract class FragmentStaffstartStaffListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout filterStatus;
    @NonNull
    public final TextView labelFilteringStatus;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * It is typed as the project's MGReSwipeRefreshLayout, so callers reach its own methods
     * without casting.
     */
    @NonNull
    public final MGReSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameters follow alphabetical field order. The two FrameLayouts, filterStatus and
     * progressLayout, share a type, so a subclass must keep their positions straight.
     */
    protected FragmentStaffstartStaffListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, FrameLayout filterStatus, TextView labelFilteringStatus, ProgressBar progress
        , FrameLayout progressLayout, RecyclerView recyclerView, MGReSwipeRefreshLayout swipeRefreshLayout) {
        // The local field count is handed to ViewDataBinding, which sizes its observed-field table
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.filterStatus = filterStatus;
        this.labelFilteringStatus = labelFilteringStatus;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentStaffstartStaffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component from DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStaffstartStaffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters. With true, the inflated
        // view is added to root.
        return ViewDataBinding.<FragmentStaffstartStaffListBinding>inflateInternal(inflater, R.layout.fragment_staffstart_staff_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStaffstartStaffListBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the root view gets no parent-derived layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStaffstartStaffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStaffstartStaffListBinding>inflateInternal(inflater, R.layout.fragment_staffstart_staff_list, null, false, bindingComponent);
    }
    public static FragmentStaffstartStaffListBinding bind(@NonNull View view) {
        // This is for a view already inflated from fragment_staffstart_staff_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStaffstartStaffListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id decides which binding class ViewDataBinding creates, and the result is
        // cast to this type.
        return (FragmentStaffstartStaffListBinding)bind(bindingComponent, view, R.layout.fragment_staffstart_staff_list);
    }
}
