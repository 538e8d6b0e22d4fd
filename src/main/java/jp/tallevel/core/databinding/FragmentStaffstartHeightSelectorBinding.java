/*
 * Holds typed references to a height range selector layout: a label for the current condition, two
 * NumberPickers for the lower and upper bounds, and a button. The static factories inflate
 * fragment_staffstart_height_selector, or bind an existing view of it, through ViewDataBinding. A
 * concrete subclass passes the resolved views to the protected constructor.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class FragmentStaffstartHeightSelectorBinding extends ViewDataBinding {
    /**
     * The fields are final and set once. Pickers and button are exposed directly for the caller to
     * configure and listen to.
     */
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.TextView currentConditionLabel;
    @NonNull
    public final android.widget.NumberPicker lowerBoundPicker;
    @NonNull
    public final android.widget.NumberPicker upperBoundPicker;
    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields the
     * subclass tracks.
     */
    protected FragmentStaffstartHeightSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.TextView currentConditionLabel
        , android.widget.NumberPicker lowerBoundPicker
        , android.widget.NumberPicker upperBoundPicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.currentConditionLabel = currentConditionLabel;
        this.lowerBoundPicker = lowerBoundPicker;
        this.upperBoundPicker = upperBoundPicker;
    }


    /**
     * Delegates to the four-argument form with the default DataBindingComponent.
     */
    @NonNull
    public static FragmentStaffstartHeightSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every root-taking inflate path ends here with the fragment_staffstart_height_selector
     * resource id.
     */
    @NonNull
    @Deprecated
    public static FragmentStaffstartHeightSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentStaffstartHeightSelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_height_selector, root, attachToRoot, bindingComponent);
    }
    /**
     * Produces an unattached binding with the default component.
     */
    @NonNull
    public static FragmentStaffstartHeightSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the view has no parent.
     */
    @NonNull
    @Deprecated
    public static FragmentStaffstartHeightSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentStaffstartHeightSelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_height_selector, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view, using the default component.
     */
    @NonNull
    public static FragmentStaffstartHeightSelectorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast requires a view inflated from fragment_staffstart_height_selector.
     */
    @Deprecated
    @NonNull
    public static FragmentStaffstartHeightSelectorBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentStaffstartHeightSelectorBinding)bind(bindingComponent, view, R.layout.fragment_staffstart_height_selector);
    }
}
