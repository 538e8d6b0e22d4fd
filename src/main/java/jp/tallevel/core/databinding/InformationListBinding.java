/*
 * Declares the typed view fields of the information_list layout and static factories that inflate
 * or bind it through ViewDataBinding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. Those overloads
 * call inflateInternal or bind with R.layout.information_list, so every route ends at the same
 * layout id. A concrete subclass finds the views and hands them to the protected constructor,
 * which only stores them.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;

public abstract class InformationListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MGReSwipeRefreshLayout refreshingView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the subclass in this
     * package passes 0.
     */
    protected InformationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, RecyclerView listView, ProgressBar progress,
        MGReSwipeRefreshLayout refreshingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listView = listView;
        this.progress = progress;
        this.refreshingView = refreshingView;
    }


    @NonNull
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching only when attachToParent is
        // true, and returns the binding created for it.
        return ViewDataBinding.<InformationListBinding>inflateInternal(inflater, R.layout.information_list, parent, attachToParent, component);
    }

    @NonNull
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the root's layout params and the view stays
        // detached.
        return ViewDataBinding.<InformationListBinding>inflateInternal(inflater, R.layout.information_list, null, false, component);
    }

    @NonNull
    public static InformationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InformationListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout. The cast
        // relies on the layout id matching.
        return (InformationListBinding)bind(component, view, R.layout.information_list);
    }
}
