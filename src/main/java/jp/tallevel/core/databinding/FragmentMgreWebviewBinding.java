/*
 * Abstract binding type for the web-view fragment layout. It exposes eight views: the web view
 * inside its refresh layout, an error area made of a second refresh layout and two message texts,
 * and a progress overlay. It declares no bindable variables, so showing and hiding these views is
 * done by callers through the public fields. The static factories either inflate
 * fragment_mgre_webview or bind to an existing view, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class FragmentMgreWebviewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView errorDetailMessage;
    /**
     * The error area is a refresh layout of the same type as swipeRefreshLayout, so it can have
     * its own pull-to-refresh.
     */
    @NonNull
    public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout errorLayout;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.ProgressBar progress;
    /**
     * The frame that holds the progress bar, exposed separately so the whole overlay can be shown
     * or hidden apart from the bar.
     */
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    @NonNull
    public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final jp.tallevel.webview.ui.MGReWebView webView;

    /**
     * The views are stored in parameter order, so the concrete binding must pass its slots in this
     * order.
     */
    protected FragmentMgreWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.TextView errorDetailMessage
        , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout errorLayout
        , android.widget.TextView errorMessage
        , android.widget.ProgressBar progress
        , android.widget.FrameLayout progressLayout
        , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout
        , jp.tallevel.webview.ui.MGReWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.errorDetailMessage = errorDetailMessage;
        this.errorLayout = errorLayout;
        this.errorMessage = errorMessage;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @NonNull
    public static FragmentMgreWebviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMgreWebviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fragment_mgre_webview resource and returns it as this type.
        return androidx.databinding.ViewDataBinding.<FragmentMgreWebviewBinding>inflateInternal(inflater, R.layout.fragment_mgre_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMgreWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMgreWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and not attached, so the caller must add the returned root itself.
        return androidx.databinding.ViewDataBinding.<FragmentMgreWebviewBinding>inflateInternal(inflater, R.layout.fragment_mgre_webview, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMgreWebviewBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMgreWebviewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the framework which binding to create for the given view.
        return (FragmentMgreWebviewBinding)bind(bindingComponent, view, R.layout.fragment_mgre_webview);
    }

}
