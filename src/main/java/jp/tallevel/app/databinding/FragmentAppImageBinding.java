/*
 * Declares the binding for the app image page layout, which exposes four views as fields and is
 * driven by one bindable PageImageItem. Callers hand the item to setPage, which the concrete
 * subclass implements to store it, mark the binding dirty and schedule a rebind; getPage returns
 * whatever was last stored. The inflate and bind factories all resolve to the fragment_app_image
 * layout.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.toolkit.view.CustomFontTextView;
import jp.tallevel.walkthrough.kotlin.domain.model.PageImageItem;

public abstract class FragmentAppImageBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontTextView appealSubtext;
    @NonNull
    public final ImageView appealimage;
    @NonNull
    public final TextView appealtext;
    @NonNull
    public final LinearLayout container;
    /**
     * Kept here so getPage can return it. Writes should go through setPage, so the dirty bit and
     * change notification stay in step with the value.
     */
    @Bindable
    protected PageImageItem mPage;

    protected FragmentAppImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFontTextView appealSubtext, ImageView appealimage, TextView appealtext
        , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appealSubtext = appealSubtext;
        this.appealimage = appealimage;
        this.appealtext = appealtext;
        this.container = container;
    }

    /**
     * Accepts null, in which case the subclass shows no title, subtitle or image resource.
     */
    public abstract void setPage(@Nullable PageImageItem page);

    @Nullable
    public PageImageItem getPage() {
        return mPage;
    }

    /**
     * Uses the default DataBindingComponent. root gives layout params and receives the view only
     * when attachToRoot is true.
     */
    @NonNull
    public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppImageBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.fragment_app_image, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the result must be added to a container by
     * the caller.
     */
    @NonNull
    public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppImageBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.fragment_app_image, null, false, component);
    }
    /**
     * The view must come from fragment_app_image, because the result is cast to this binding type.
     */
    public static FragmentAppImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAppImageBinding)bind(component, view, jp.tallevel.app.R.layout.fragment_app_image);
    }
}
