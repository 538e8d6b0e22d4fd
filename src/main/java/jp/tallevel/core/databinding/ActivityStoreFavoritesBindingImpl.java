/*
 * Concrete binding for the store-favorites layout. The public constructor walks the inflated tree
 * once with mapBindings, hands the found views to the parent's fields, and keeps the root
 * DrawerLayout in a private field. executeBindings writes nothing to the views, so the dirty flag
 * only records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import jp.tallevel.core.R;

public class ActivityStoreFavoritesBindingImpl extends ActivityStoreFavoritesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because
        // mapBindings places the root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.store_detail_container, 4);
    }
    @NonNull
    private final DrawerLayout drawerLayout;

    public ActivityStoreFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 5 covers slot 0 plus the four ids registered above; a new id in the
        // table needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStoreFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indexes must match sViewsWithIds: 3 is the button, 1 the coordinator layout, 4 the
        // container and 2 the toolbar.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CoordinatorLayout) bindings[1]
            , (FrameLayout) bindings[4]
            , (Toolbar) bindings[2]
            );
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then tags the root with this binding, so a
        // later bind() on the same view can find it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so executeBindings runs once after construction.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending bit; there are no view values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
