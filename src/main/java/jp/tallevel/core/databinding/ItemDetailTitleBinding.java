/*
 * Declares the views of the item_detail_title layout as public final fields, plus the bindable
 * ItemDetail the layout shows. All the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_detail_title. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). A subclass supplies setItem, and
 * getItem only returns mItem, so setItem implementations store the item there.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.ItemDetail;

public abstract class ItemDetailTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout labelArea;
    @NonNull
    public final TextView mainPrice;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView oldPrice;
    @NonNull
    public final RelativeLayout oldPriceLayout;
    @NonNull
    public final TextView priceArrow;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subText;
    @NonNull
    public final TextView tax;
    @Bindable
    protected ItemDetail mItem;

    /**
     * Each view is stored exactly as given; which mapped view reaches which parameter is decided
     * by the subclass constructor.
     */
    protected ItemDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout labelArea, TextView mainPrice, TextView name, TextView oldPrice, RelativeLayout oldPriceLayout, TextView priceArrow, RecyclerView recyclerView, TextView subText, TextView tax) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelArea = labelArea;
        this.mainPrice = mainPrice;
        this.name = name;
        this.oldPrice = oldPrice;
        this.oldPriceLayout = oldPriceLayout;
        this.priceArrow = priceArrow;
        this.recyclerView = recyclerView;
        this.subText = subText;
        this.tax = tax;
    }

    public abstract void setItem(@Nullable ItemDetail item);

    @Nullable
    public ItemDetail getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument lets callers supply their own binding adapters instead of the
        // default one.
        return ViewDataBinding.<ItemDetailTitleBinding>inflateInternal(inflater, R.layout.item_detail_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<ItemDetailTitleBinding>inflateInternal(inflater, R.layout.item_detail_title, null, false, component);
    }

    @NonNull
    public static ItemDetailTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_detail_title for this cast to hold.
        return (ItemDetailTitleBinding)bind(component, view, R.layout.item_detail_title);
    }
}
