/*
 * Fills in the store map binding. Its constructor collects the root FrameLayout and eight views
 * found by id into a nine-slot array, then passes the slots to the superclass. The layout has no
 * binding variables. The dirty flag set by invalidateAll is simply cleared by executeBindings, and
 * no view is changed. After construction, the binding's only job is to hold the view references
 * the superclass exposes.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StoreMapBindingImpl extends StoreMapBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id gets its own slot from 1 to 8. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.current_location_button, 3);
        sViewsWithIds.put(R.id.store_list_layout, 4);
        sViewsWithIds.put(R.id.store_list_header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.progress_layout, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    /**
     * This root view is kept privately and is not part of the superclass's public fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StoreMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 to 8. It must grow if another id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoreMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example, slot 3
        // is the first argument because it is the current-location button.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after capture.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags a first pass. In this class that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings and hasPendingBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true from construction or invalidateAll until the next executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so no flag set at the same time is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones. invalidateAll in the constructor replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
