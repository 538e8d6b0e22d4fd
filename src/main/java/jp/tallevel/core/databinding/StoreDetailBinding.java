/*
 * Declares the binding type for the store_detail layout. It exposes the layout's views as public
 * final fields, holds the bound Store and RegexLinkTextListener, and offers static factories. A
 * subclass supplies the view references through the constructor and implements setStore and
 * setListener; getStore and getListener just return the protected fields. As in the other binding
 * types here, the factories without a component fill in DataBindingUtil's default component and
 * reach inflateInternal or bind with the store_detail layout id.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.Store;

public abstract class StoreDetailBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the life of the binding.
     */
    @NonNull
    public final TextView businessHouesText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView favoriteButton;
    @NonNull
    public final TextView fax;
    @NonNull
    public final RelativeLayout imageViewPager;
    @NonNull
    public final FlexboxLayout labelLayout;
    @NonNull
    public final RecyclerView newsList;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView postSubTitle;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final TextView redingTitle;
    @NonNull
    public final ImageView shopMapButton;
    @NonNull
    public final ImageView shopPhoneButton;
    @NonNull
    public final NestedScrollView srollView;
    @NonNull
    public final TextView staffCoordinateReadMoreLabel;
    @NonNull
    public final TextView staffReadMoreLabel;
    @NonNull
    public final TextView storeRegularHolidayText;
    @NonNull
    public final LinearLayout storeStaffArea;
    @NonNull
    public final LinearLayout storeStaffCoordinateArea;
    @NonNull
    public final RecyclerView storeStaffCoordinateRecyclerView;
    @NonNull
    public final RecyclerView storeStaffRecyclerView;
    @NonNull
    public final LinearLayout tutorialPagerIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView webUrl;
    /**
     * Marked Bindable so that a change can be reported under its property id; it stays null until
     * setStore assigns it.
     */
    @Bindable
    protected Store mStore;
    /**
     * The listener follows the same rules as mStore: it is Bindable, protected and null until
     * setListener assigns it.
     */
    @Bindable
    protected ContentBindingAdapter.RegexLinkTextListener mListener;

    protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView businessHouesText, LinearLayout contentLayout, TextView favoriteButton,
            TextView fax, RelativeLayout imageViewPager, FlexboxLayout labelLayout,
            RecyclerView newsList, TextView phone, TextView postSubTitle, ProgressBar progress,
            FrameLayout progressLayout, TextView redingTitle, ImageView shopMapButton,
            ImageView shopPhoneButton, NestedScrollView srollView,
            TextView staffCoordinateReadMoreLabel, TextView staffReadMoreLabel,
            TextView storeRegularHolidayText, LinearLayout storeStaffArea,
            LinearLayout storeStaffCoordinateArea, RecyclerView storeStaffCoordinateRecyclerView,
            RecyclerView storeStaffRecyclerView, LinearLayout tutorialPagerIndicator,
            ViewPager viewPager, TextView webUrl) {
        // The superclass constructor runs first. Each field then copies the argument in its
        // matching position, so a subclass must pass the views in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.businessHouesText = businessHouesText;
        this.contentLayout = contentLayout;
        this.favoriteButton = favoriteButton;
        this.fax = fax;
        this.imageViewPager = imageViewPager;
        this.labelLayout = labelLayout;
        this.newsList = newsList;
        this.phone = phone;
        this.postSubTitle = postSubTitle;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.redingTitle = redingTitle;
        this.shopMapButton = shopMapButton;
        this.shopPhoneButton = shopPhoneButton;
        this.srollView = srollView;
        this.staffCoordinateReadMoreLabel = staffCoordinateReadMoreLabel;
        this.staffReadMoreLabel = staffReadMoreLabel;
        this.storeRegularHolidayText = storeRegularHolidayText;
        this.storeStaffArea = storeStaffArea;
        this.storeStaffCoordinateArea = storeStaffCoordinateArea;
        this.storeStaffCoordinateRecyclerView = storeStaffCoordinateRecyclerView;
        this.storeStaffRecyclerView = storeStaffRecyclerView;
        this.tutorialPagerIndicator = tutorialPagerIndicator;
        this.viewPager = viewPager;
        this.webUrl = webUrl;
    }

    /**
     * Abstract, so the subclass decides how a new store reaches mStore and when the views refresh.
     */
    public abstract void setStore(@Nullable Store store);

    @Nullable
    public Store getStore() {
        // Returns whatever was last stored, or null if nothing has been set.
        return mStore;
    }

    /**
     * Abstract like setStore; getListener only reads what the subclass keeps in mListener.
     */
    public abstract void setListener(
            @Nullable ContentBindingAdapter.RegexLinkTextListener listener);

    @Nullable
    public ContentBindingAdapter.RegexLinkTextListener getListener() {
        return mListener;
    }

    @NonNull
    public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated view is added to root; if it is false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StoreDetailBinding>inflateInternal(inflater, R.layout.store_detail,
                root, attachToRoot, component);
    }

    @NonNull
    public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because there is no parent, the root view's layout parameters are not resolved against
        // any container.
        return ViewDataBinding.<StoreDetailBinding>inflateInternal(inflater, R.layout.store_detail,
                null, false, component);
    }

    @NonNull
    public static StoreDetailBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for an existing view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from store_detail.
        return (StoreDetailBinding) bind(component, view, R.layout.store_detail);
    }
}
