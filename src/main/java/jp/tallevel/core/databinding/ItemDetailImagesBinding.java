/*
 * Declares the view fields and the bindable ItemDetail variable of the item_detail_images layout,
 * along with static factories. setItem is abstract. The concrete subclass stores the item,
 * requests a rebind and uses the item's media count to show or hide imageIndicator. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which all use R.layout.item_detail_images.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.ItemDetail;

public abstract class ItemDetailImagesBinding extends ViewDataBinding {
    /**
     * The subclass makes this visible only when the item has more than one media entry.
     */
    @NonNull
    public final LinearLayout imageIndicator;
    /**
     * The layout's root, passed in from bindings slot 0.
     */
    @NonNull
    public final RelativeLayout imageLayout;
    /**
     * Found by id. executeBindings sets nothing on it.
     */
    @NonNull
    public final ViewPager viewpager;
    /**
     * Null until setItem runs. The subclass then treats the media count as 0.
     */
    @Bindable
    protected ItemDetail mItem;

    protected ItemDetailImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout imageIndicator, RelativeLayout imageLayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIndicator = imageIndicator;
        this.imageLayout = imageLayout;
        this.viewpager = viewpager;
    }

    /**
     * Implemented by the subclass to store the item and schedule executeBindings.
     */
    public abstract void setItem(@Nullable ItemDetail item);

    @Nullable
    public ItemDetail getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDetailImagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailImagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Attaches the inflated layout to parent only if attachToParent is true.
        return ViewDataBinding.<ItemDetailImagesBinding>inflateInternal(inflater, R.layout.item_detail_images, parent, attachToParent, component);
    }

    @NonNull
    public static ItemDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailImagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root's layout params are ignored and the view stays detached.
        return ViewDataBinding.<ItemDetailImagesBinding>inflateInternal(inflater, R.layout.item_detail_images, null, false, component);
    }

    @NonNull
    public static ItemDetailImagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailImagesBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout. The cast relies on the
        // layout id matching.
        return (ItemDetailImagesBinding)bind(component, view, R.layout.item_detail_images);
    }
}
