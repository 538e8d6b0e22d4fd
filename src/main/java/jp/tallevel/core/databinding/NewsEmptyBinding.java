/*
 * Declares the binding for the news_empty layout: two text views, emptyHeading and emptyMessage,
 * and no bindable variable. The static inflate and bind factories pass R.layout.news_empty to
 * ViewDataBinding and return the binding, which gives callers typed access to those two views.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class NewsEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyHeading;
    @NonNull
    public final TextView emptyMessage;

    /**
     * There are no variables, so subclasses pass a local field count of 0.
     */
    protected NewsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView emptyHeading, TextView emptyMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyHeading = emptyHeading;
        this.emptyMessage = emptyMessage;
    }

    @NonNull
    public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<NewsEmptyBinding>inflateInternal(inflater, R.layout.news_empty, root, attachToRoot, component);
    }

    @NonNull
    public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsEmptyBinding>inflateInternal(inflater, R.layout.news_empty, null, false, component);
    }

    public static NewsEmptyBinding bind(@NonNull View view) {
        // Binds to an existing news_empty view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must come from the news_empty layout.
        return (NewsEmptyBinding)bind(component, view, R.layout.news_empty);
    }
}
