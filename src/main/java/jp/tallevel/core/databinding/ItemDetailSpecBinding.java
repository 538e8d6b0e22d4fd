/*
 * Declares the view fields and the bindable ItemDetail.Spec variable of the item_detail_spec
 * layout, along with static factories to inflate or bind it. setSpec is abstract. getSpec returns
 * whatever was last stored in mSpec, or null before any value is stored. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, and all of
 * them use R.layout.item_detail_spec.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.ItemDetail;

public abstract class ItemDetailSpecBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout specLayout;
    @NonNull
    public final TextView specNote;
    @NonNull
    public final TextView specTag;
    /**
     * Set by the subclass's setSpec. Until then, getSpec returns null.
     */
    @Bindable
    protected ItemDetail.Spec mSpec;

    /**
     * Stores the views the subclass found. _localFieldCount is the number of observed fields it
     * tracks.
     */
    protected ItemDetailSpecBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, LinearLayout specLayout, TextView specNote, TextView specTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.specLayout = specLayout;
        this.specNote = specNote;
        this.specTag = specTag;
    }

    /**
     * Left to the subclass, which decides how the spec reaches the views.
     */
    public abstract void setSpec(@Nullable ItemDetail.Spec spec);

    @Nullable
    public ItemDetail.Spec getSpec() {
        return mSpec;
    }

    @NonNull
    public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates into parent, attaching only when attachToParent is true, and
        // returns the binding.
        return ViewDataBinding.<ItemDetailSpecBinding>inflateInternal(inflater, R.layout.item_detail_spec, parent, attachToParent, component);
    }

    @NonNull
    public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root's layout params are ignored and the view stays detached.
        return ViewDataBinding.<ItemDetailSpecBinding>inflateInternal(inflater, R.layout.item_detail_spec, null, false, component);
    }

    @NonNull
    public static ItemDetailSpecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailSpecBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout. The cast relies on the
        // layout id matching.
        return (ItemDetailSpecBinding)bind(component, view, R.layout.item_detail_spec);
    }
}
