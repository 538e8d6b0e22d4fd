/*
 * Declares the binding for the fullscreen app image layout, exposing the TopCropImageView and its
 * LinearLayout container together with one bindable PageImageItem. The concrete subclass
 * implements setPage to store the item and schedule a rebind, and getPage returns the stored
 * value. The inflate and bind factories all resolve to the fragment_app_image_fullscreen layout,
 * and the non-deprecated ones pass DataBindingUtil's default component.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.toolkit.view.TopCropImageView;
import jp.tallevel.walkthrough.kotlin.domain.model.PageImageItem;

public abstract class FragmentAppImageFullscreenBinding extends ViewDataBinding {

    @NonNull
    public final TopCropImageView appealimage;
    @NonNull
    public final LinearLayout container;
    /**
     * Read by getPage. Writes go through setPage so the value, its dirty bit and the change
     * notification stay together.
     */
    @Bindable
    protected PageImageItem mPage;

    /**
     * The two views are stored exactly as the subclass passes them, after ViewDataBinding receives
     * the component, root and observable-field count.
     */
    protected FragmentAppImageFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopCropImageView appealimage, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appealimage = appealimage;
        this.container = container;
    }

    /**
     * Accepts null, in which case the subclass passes image resource 0 to the view.
     */
    public abstract void setPage(@Nullable PageImageItem page);

    @Nullable
    public PageImageItem getPage() {
        return mPage;
    }

    /**
     * root gives layout params and receives the inflated view only when attachToRoot is true.
     */
    @NonNull
    public static FragmentAppImageFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAppImageFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppImageFullscreenBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.fragment_app_image_fullscreen, root, attachToRoot, component);
    }
    /**
     * Inflates detached from any parent, so the caller must add the root to a container.
     */
    @NonNull
    public static FragmentAppImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAppImageFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppImageFullscreenBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.fragment_app_image_fullscreen, null, false, component);
    }
    /**
     * The view must come from fragment_app_image_fullscreen for the cast to hold.
     */
    public static FragmentAppImageFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppImageFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAppImageFullscreenBinding)bind(component, view, jp.tallevel.app.R.layout.fragment_app_image_fullscreen);
    }
}
