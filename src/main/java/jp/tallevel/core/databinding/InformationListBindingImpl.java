/*
 * Concrete binding for the information_list layout. mapBindings fills a four-slot array with the
 * root FrameLayout and the three views listed by id, and the constructor hands them to
 * InformationListBinding. invalidateAll then queues one rebind. With no variables or observed
 * fields, executeBindings only clears the dirty flag.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.R;

public class InformationListBindingImpl extends InformationListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers in the bindings array. Slot 0 is the root FrameLayout, passed on as
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshingView, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    /**
     * All bits are set until invalidateAll narrows the value to 0x1. Any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public InformationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InformationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: container 0, listView 2,
        // progress 3, refreshingView 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (jp.tallevel.core.ui.list.MGReSwipeRefreshLayout) bindings[1]
            );
        // Clears the root's tag left from mapping, then setRootTag stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since this binding has no variable
        // field.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view properties are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
