/*
 * Concrete binding for fragment_scan. It collects the seven views in one mapBindings pass and
 * passes them to FragmentScanBinding. It then runs one rebind cycle that touches no view. No
 * variables or observed fields exist, so the single dirty flag only marks that a pass is pending.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.R;

public class FragmentScanBindingImpl extends FragmentScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for each id. Slot 0 is the root container, which is why six ids need a
        // bindings array of 7 entries.
        sViewsWithIds.put(R.id.camera_source_preview, 1);
        sViewsWithIds.put(R.id.view_finder, 2);
        sViewsWithIds.put(R.id.top_view_finder, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.bottom_anchor, 5);
        sViewsWithIds.put(R.id.shutter, 6);
    }

    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order. Slot 5, bottom_anchor, goes first as
        // bottomAnchor, and slot 0 becomes container.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (jp.tallevel.core.toolkit.scan.CameraSourcePreview) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[3]
            , (jp.tallevel.core.toolkit.scan.ScanViewFinderView) bindings[2]
            );
        // Drops the root's marker tag before setRootTag attaches this binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set, including the initial all-ones value, with the
                // single defined flag 0x1.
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
        // Reports success for any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is all this pass does; afterwards hasPendingBindings
        // returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
