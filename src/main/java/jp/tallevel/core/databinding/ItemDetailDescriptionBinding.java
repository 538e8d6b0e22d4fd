/*
 * Declares the view fields and the bindable ItemDetail variable of the item_detail_description
 * layout, along with static factories. The concrete subclass implements setItem, which stores the
 * item in mItem and schedules a rebind. getItem only returns that field. The inflate and bind
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, and all of them resolve R.layout.item_detail_description.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.ItemDetail;

public abstract class ItemDetailDescriptionBinding extends ViewDataBinding {
    /**
     * The subclass shows or hides this view together with noteText, depending on whether the
     * item's note is empty.
     */
    @NonNull
    public final View border;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView noteText;
    /**
     * The subclass sets its text and visibility from the item's store link.
     */
    @NonNull
    public final Button onlineStoreButton;
    /**
     * Located by id only. The subclass binds no expression to it.
     */
    @NonNull
    public final TextView readAll;
    /**
     * Null until setItem runs. The subclass then treats the item as having no note, description or
     * store link.
     */
    @Bindable
    protected ItemDetail mItem;

    protected ItemDetailDescriptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View border, TextView descriptionText, TextView noteText,
        Button onlineStoreButton, TextView readAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.onlineStoreButton = onlineStoreButton;
        this.readAll = readAll;
    }

    /**
     * Implemented by the subclass to store the item, set its dirty bit and request a rebind.
     */
    public abstract void setItem(@Nullable ItemDetail item);

    @Nullable
    public ItemDetail getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching only if attachToParent is
        // true, and returns its binding.
        return ViewDataBinding.<ItemDetailDescriptionBinding>inflateInternal(inflater, R.layout.item_detail_description, parent, attachToParent, component);
    }

    @NonNull
    public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root's layout params are ignored and the view stays detached.
        return ViewDataBinding.<ItemDetailDescriptionBinding>inflateInternal(inflater, R.layout.item_detail_description, null, false, component);
    }

    @NonNull
    public static ItemDetailDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailDescriptionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding for an already inflated view. The cast relies on the layout id
        // matching.
        return (ItemDetailDescriptionBinding)bind(component, view, R.layout.item_detail_description);
    }
}
