/*
 * Maps the news_empty views without binding any data. The heading and message are found by id
 * through sViewsWithIds, and the root ConstraintLayout is found by its tag. executeBindings writes
 * no views and only clears mDirtyFlags, so hasPendingBindings turns false after the first pass
 * following construction.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public class NewsEmptyBindingImpl extends NewsEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 come after the root at slot 0, and the three-slot array in the constructor
        // must cover them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_heading, 1);
        sViewsWithIds.put(R.id.empty_message, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NewsEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is held so its binding tag can be cleared after mapping.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable is tracked.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass; these views are never written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with all bits set, so a pass is pending until the constructor's rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
