/*
 * Declares the binding for the news_dialog layout, with eleven typed view references and a
 * bindable News in mNews. The static inflate and bind factories pass R.layout.news_dialog to
 * ViewDataBinding and return the binding. A caller supplies a News through setNews, and the
 * subclass writes brand, date, title, description and detail-button visibility from it. The other
 * views, such as closeBtn, image, border and container, are exposed for direct use, and setNews
 * never writes them.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.RoundImageView;
import jp.tallevel.datamodel.News;

public abstract class NewsDialogBinding extends ViewDataBinding {
    @NonNull
    public final View border;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final Button closeBtn;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button detailBtn;
    @NonNull
    public final ConstraintLayout dialogLayout;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final NestedScrollView nativeLayout;
    @NonNull
    public final TextView textTextDay;
    @NonNull
    public final TextView textTextView;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    protected News mNews;

    /**
     * Parameters follow alphabetical field-name order, not layout order, so the subclass must pass
     * its mapped views in exactly this sequence.
     */
    protected NewsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View border, TextView brandName, Button closeBtn, LinearLayout container, Button detailBtn,
                                ConstraintLayout dialogLayout, RoundImageView image, NestedScrollView nativeLayout,
                                TextView textTextDay, TextView textTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.brandName = brandName;
        this.closeBtn = closeBtn;
        this.container = container;
        this.detailBtn = detailBtn;
        this.dialogLayout = dialogLayout;
        this.image = image;
        this.nativeLayout = nativeLayout;
        this.textTextDay = textTextDay;
        this.textTextView = textTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations accept null and schedule a rebind rather than writing views immediately.
     */
    public abstract void setNews(@Nullable News news);

    @Nullable
    public News getNews() {
        return mNews;
    }

    @NonNull
    public static NewsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<NewsDialogBinding>inflateInternal(inflater, R.layout.news_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static NewsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the dialog's root view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsDialogBinding>inflateInternal(inflater, R.layout.news_dialog, null, false, component);
    }

    public static NewsDialogBinding bind(@NonNull View view) {
        // Binds to a news_dialog view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from news_dialog; a view from another layout does
        // not yield this type.
        return (NewsDialogBinding)bind(component, view, R.layout.news_dialog);
    }
}
