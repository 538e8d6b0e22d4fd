/*
 * Concrete binding for fragment_favorite_brands. mapBindings fills an array of seven views by the
 * id table, and the constructor casts each slot into the superclass fields and keeps the root
 * LinearLayout privately. A single dirty bit then drives rebinds: invalidateAll sets it and
 * requests one, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.R;

public class FragmentFavoriteBrandsBindingImpl extends FragmentFavoriteBrandsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 6 in this order; the casts below depend on them, so adding or
        // reordering ids means renumbering both places together.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.button_area, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.complete_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFavoriteBrandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 covers the root in slot 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBrandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // cancel_button is put with 5 and complete_button with 6, so bindings[5] and bindings[6]
        // feed the two Button parameters in that order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (jp.tallevel.core.ui.list.MGReSwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that only the binding set by setRootTag remains associated with
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit; requestRebind runs executeBindings later, not now.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag under the lock keeps it consistent with invalidateAll and
        // hasPendingBindings.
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
