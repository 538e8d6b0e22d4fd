/*
 * Declares the binding for the news_cell layout: three typed view references (day, newsImage,
 * newsTitle) and a bindable News held in mNews. The static inflate and bind factories pass
 * R.layout.news_cell to ViewDataBinding, which returns the binding for that layout. Callers then
 * hand a News to setNews, and the subclass writes the date, image visibility and title text from
 * it.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.News;

public abstract class NewsCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView day;
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final TextView newsTitle;
    @Bindable
    protected News mNews;

    /**
     * The subclass passes the views it mapped from the inflated tree, and _localFieldCount goes to
     * ViewDataBinding for its observable-field tracking.
     */
    protected NewsCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView day, ImageView newsImage, TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day = day;
        this.newsImage = newsImage;
        this.newsTitle = newsTitle;
    }

    /**
     * Implementations store the News, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setNews(@Nullable News news);

    @Nullable
    public News getNews() {
        return mNews;
    }

    @NonNull
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; the binding is returned
        // either way.
        return ViewDataBinding.<NewsCellBinding>inflateInternal(inflater, R.layout.news_cell, root, attachToRoot, component);
    }

    @NonNull
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's own layout params from a parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsCellBinding>inflateInternal(inflater, R.layout.news_cell, null, false, component);
    }

    /**
     * Wraps an already-inflated news_cell view instead of inflating a new one.
     */
    public static NewsCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsCellBinding)bind(component, view, R.layout.news_cell);
    }
}
