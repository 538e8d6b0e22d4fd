/*
 * Declares the view references and one data variable, a StaffDetail, for the
 * fragment_staffstart_staff_detail layout. It also provides static inflate and bind entry points,
 * all keyed to that layout id. The profile section comes from an included layout and is exposed as
 * its own StaffstartStaffProfileViewBinding rather than as a plain view. Data enters through
 * setStaffDetail, which the subclass implements to store the value and schedule a rebind.
 * getStaffDetail returns whatever was last stored.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.staffstart.StaffDetail;

/**
 * The subclass supplies both the views and the behavior of setStaffDetail.
 */
public abstract class FragmentStaffstartStaffDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemHeadlineText;
    @NonNull
    public final RecyclerView itemRecyclerView;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayoutCompat staffCoordinateArea;
    @NonNull
    public final TextView staffCoordinateHeadlineText;
    @NonNull
    public final RecyclerView staffCoordinateRecyclerView;
    /**
     * This is the nested binding for the included profile layout. Its views are reached through
     * it, and the subclass forwards staff data, invalidation and lifecycle owner to it.
     */
    @NonNull
    public final StaffstartStaffProfileViewBinding staffProfileView;
    @NonNull
    public final LinearLayoutCompat staffRecommendItemArea;
    @Bindable
    protected StaffDetail mStaffDetail;

    /**
     * Parameters are in alphabetical order of field name. The two RecyclerViews and two
     * LinearLayoutCompats share types, so a subclass must pass each one in its exact position.
     */
    protected FragmentStaffstartStaffDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemHeadlineText, RecyclerView itemRecyclerView, NestedScrollView nestedScrollView
        , ProgressBar progress, LinearLayoutCompat staffCoordinateArea, TextView staffCoordinateHeadlineText
        , RecyclerView staffCoordinateRecyclerView, StaffstartStaffProfileViewBinding staffProfileView
        , LinearLayoutCompat staffRecommendItemArea) {
        // The subclass passes 1 here, for its one observed field, the included profile binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHeadlineText = itemHeadlineText;
        this.itemRecyclerView = itemRecyclerView;
        this.nestedScrollView = nestedScrollView;
        this.progress = progress;
        this.staffCoordinateArea = staffCoordinateArea;
        this.staffCoordinateHeadlineText = staffCoordinateHeadlineText;
        this.staffCoordinateRecyclerView = staffCoordinateRecyclerView;
        this.staffProfileView = staffProfileView;
        this.staffRecommendItemArea = staffRecommendItemArea;
    }
    /**
     * Implementations must store the value in mStaffDetail, because getStaffDetail reads that
     * field. A null value is allowed.
     */
    public abstract void setStaffDetail(@Nullable StaffDetail staffDetail);
    @Nullable
    public StaffDetail getStaffDetail() {
        // This returns null until setStaffDetail is first called.
        return mStaffDetail;
    }

    @NonNull
    public static FragmentStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component from DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters. With true, the inflated
        // view is added to it.
        return ViewDataBinding.<FragmentStaffstartStaffDetailBinding>inflateInternal(inflater, R.layout.fragment_staffstart_staff_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent, so the root view has no parent-derived layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStaffstartStaffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStaffstartStaffDetailBinding>inflateInternal(inflater, R.layout.fragment_staffstart_staff_detail, null, false, bindingComponent);
    }
    public static FragmentStaffstartStaffDetailBinding bind(@NonNull View view) {
        // This expects a view inflated from fragment_staffstart_staff_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStaffstartStaffDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class, and the result is cast to this type.
        return (FragmentStaffstartStaffDetailBinding)bind(bindingComponent, view, R.layout.fragment_staffstart_staff_detail);
    }
}
