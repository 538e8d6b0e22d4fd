/*
 * Declares the views of the media_viewer layout, including a MediaViewPager player view and the
 * image count views, as public final fields. It also holds the bindable MediaVieweeModel the
 * screen shows. All the static inflate and bind methods end in ViewDataBinding.inflateInternal or
 * bind with R.layout.media_viewer, and the overloads with no component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setViewee, and getViewee only returns
 * mViewee, so setViewee implementations store the model there.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.domain.model.MediaVieweeModel;
import jp.tallevel.app.ui.mediaviewer.MediaViewPager;
import jp.tallevel.core.R;

public abstract class MediaViewerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View contentPhoto;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView imageCount;
    @NonNull
    public final TextView imageCountText;
    @NonNull
    public final RelativeLayout mediaInfo;
    @NonNull
    public final MediaViewPager playerView;
    @Bindable
    protected MediaVieweeModel mViewee;

    /**
     * Stores each view as given; the subclass constructor decides which mapped view fills each
     * parameter.
     */
    protected MediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeBtn, FrameLayout container, View contentPhoto, CoordinatorLayout coordinatorLayout, ImageView imageCount, TextView imageCountText, RelativeLayout mediaInfo, MediaViewPager playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.container = container;
        this.contentPhoto = contentPhoto;
        this.coordinatorLayout = coordinatorLayout;
        this.imageCount = imageCount;
        this.imageCountText = imageCountText;
        this.mediaInfo = mediaInfo;
        this.playerView = playerView;
    }

    public abstract void setViewee(@Nullable MediaVieweeModel viewee);

    @Nullable
    public MediaVieweeModel getViewee() {
        return mViewee;
    }

    @NonNull
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MediaViewerBinding>inflateInternal(inflater, R.layout.media_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<MediaViewerBinding>inflateInternal(inflater, R.layout.media_viewer, null, false, component);
    }

    @NonNull
    public static MediaViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from media_viewer for this cast to hold.
        return (MediaViewerBinding)bind(component, view, R.layout.media_viewer);
    }
}
