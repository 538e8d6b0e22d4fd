/*
 * Exposes typed, non-null references to the views of the coordinates list layout: a container, a
 * swipe-to-refresh wrapper around a RecyclerView, and a progress overlay. The static inflate and
 * bind factories resolve the fragment_staffstart_coordinates_list layout through ViewDataBinding
 * and return this type. A concrete subclass supplies the views to the protected constructor.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class FragmentStaffstartCoordinatesListBinding extends ViewDataBinding {
    /**
     * Each public field is final and assigned once in the constructor, so a binding instance
     * always points at the same views.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks. It is forwarded
     * unchanged to ViewDataBinding.
     */
    protected FragmentStaffstartCoordinatesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ProgressBar progress
        , android.widget.FrameLayout progressLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }


    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentStaffstartCoordinatesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_staffstart_coordinates_list with an explicit component. The other inflate
     * overload with root delegates here.
     */
    @NonNull
    @Deprecated
    public static FragmentStaffstartCoordinatesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentStaffstartCoordinatesListBinding>inflateInternal(inflater, R.layout.fragment_staffstart_coordinates_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentStaffstartCoordinatesListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false, so the inflated view has no parent and no parent-derived
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentStaffstartCoordinatesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentStaffstartCoordinatesListBinding>inflateInternal(inflater, R.layout.fragment_staffstart_coordinates_list, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static FragmentStaffstartCoordinatesListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes that view was inflated from fragment_staffstart_coordinates_list.
     */
    @Deprecated
    @NonNull
    public static FragmentStaffstartCoordinatesListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentStaffstartCoordinatesListBinding)bind(bindingComponent, view, R.layout.fragment_staffstart_coordinates_list);
    }
}
