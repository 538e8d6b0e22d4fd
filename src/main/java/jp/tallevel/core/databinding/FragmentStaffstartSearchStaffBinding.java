/*
 * Holds direct references to the views of the fragment_staffstart_search_staff layout and offers
 * static ways to obtain them. Callers can either inflate that layout or attach to a view already
 * inflated from it. Every entry point ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id, and a subclass constructor supplies the views. No data variable is declared, so
 * callers read and change the views directly through the final fields.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class FragmentStaffstartSearchStaffBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandContent;
    @NonNull
    public final TextView brandTitle;
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView genderContent;
    @NonNull
    public final TextView genderTitle;
    @NonNull
    public final TextView heightContent;
    @NonNull
    public final TextView heightTitle;
    @NonNull
    public final LinearLayout layoutBrand;
    @NonNull
    public final LinearLayout layoutGender;
    @NonNull
    public final LinearLayout layoutHeight;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameters come in alphabetical order of field name, not layout order. Several share a type
     * (six TextViews, four LinearLayouts), so a subclass must place each view by position; the
     * compiler cannot catch a swap between same-typed views.
     */
    protected FragmentStaffstartSearchStaffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView brandContent, TextView brandTitle, Button button, LinearLayout buttonLayout
        , LinearLayout container, TextView genderContent, TextView genderTitle, TextView heightContent
        , TextView heightTitle, LinearLayout layoutBrand, LinearLayout layoutGender, LinearLayout layoutHeight
        , ProgressBar progress, NestedScrollView scrollView) {
        // The local field count is passed to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandContent = brandContent;
        this.brandTitle = brandTitle;
        this.button = button;
        this.buttonLayout = buttonLayout;
        this.container = container;
        this.genderContent = genderContent;
        this.genderTitle = genderTitle;
        this.heightContent = heightContent;
        this.heightTitle = heightTitle;
        this.layoutBrand = layoutBrand;
        this.layoutGender = layoutGender;
        this.layoutHeight = layoutHeight;
        this.progress = progress;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentStaffstartSearchStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component registered through DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStaffstartSearchStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the returned view
        // stays detached. With true, the view is added to root.
        return ViewDataBinding.<FragmentStaffstartSearchStaffBinding>inflateInternal(inflater, R.layout.fragment_staffstart_search_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStaffstartSearchStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the root view gets no parent-derived layout parameters
        // until it is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStaffstartSearchStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStaffstartSearchStaffBinding>inflateInternal(inflater, R.layout.fragment_staffstart_search_staff, null, false, bindingComponent);
    }
    public static FragmentStaffstartSearchStaffBinding bind(@NonNull View view) {
        // This is for a view already inflated from this layout. It uses the same default component
        // as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStaffstartSearchStaffBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to create for the view, and the
        // result is cast to this type.
        return (FragmentStaffstartSearchStaffBinding)bind(bindingComponent, view, R.layout.fragment_staffstart_search_staff);
    }

}
