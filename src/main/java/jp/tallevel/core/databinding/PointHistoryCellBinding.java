/*
 * Declares the binding for the point_history_cell layout, with a bindable PointHistory in mHistory
 * and references to changedAt, line and view. The static inflate and bind factories resolve
 * point_history_cell through ViewDataBinding. Callers pass a PointHistory to setHistory, and the
 * subclass writes its date, description and formatted points. The description and points text
 * views are held privately by the subclass, so changedAt is the only text view exposed here.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.PointHistory;

public abstract class PointHistoryCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView changedAt;
    @NonNull
    public final View line;
    @NonNull
    public final View view;
    @Bindable
    protected PointHistory mHistory;

    /**
     * Parameter order is changedAt, line, view; the subclass supplies them from bindings slots 1,
     * 5 and 4.
     */
    protected PointHistoryCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView changedAt, View line, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changedAt = changedAt;
        this.line = line;
        this.view = view;
    }

    /**
     * Implementations store the history, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setHistory(@Nullable PointHistory history);

    @Nullable
    public PointHistory getHistory() {
        return mHistory;
    }

    @NonNull
    public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root immediately.
        return ViewDataBinding.<PointHistoryCellBinding>inflateInternal(inflater, R.layout.point_history_cell, root, attachToRoot, component);
    }

    @NonNull
    public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so parent-dependent layout params are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PointHistoryCellBinding>inflateInternal(inflater, R.layout.point_history_cell, null, false, component);
    }

    public static PointHistoryCellBinding bind(@NonNull View view) {
        // Wraps an existing point_history_cell view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PointHistoryCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from point_history_cell for this cast to succeed.
        return (PointHistoryCellBinding)bind(component, view, R.layout.point_history_cell);
    }
}
