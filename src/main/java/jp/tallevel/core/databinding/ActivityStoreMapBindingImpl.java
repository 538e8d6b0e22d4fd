/*
 * Concrete binding for the store-map layout. It resolves all six views in one mapBindings pass and
 * passes them to the parent constructor; the root DrawerLayout arrives as slot 0 and becomes
 * mainDrawer. No view values are computed, so a single dirty bit only marks a pending rebind:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * tests it under the same lock.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.tallevel.core.R;

public class ActivityStoreMapBindingImpl extends ActivityStoreMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives ids their slots 1 to 5; slot 0 is reserved for the root, which carries no entry
        // here.
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public ActivityStoreMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots equals the root plus the five ids above; the count and the table have to change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStoreMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: 2 app bar, 5 container, 1 coordinator, 4 icon image, 0 root
        // drawer, 3 toolbar.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (CoordinatorLayout) bindings[1]
            , (ImageView) bindings[4]
            , (DrawerLayout) bindings[0]
            , (Toolbar) bindings[3]
            );
        // mainDrawer is the root itself, so this clears the root's layout tag before setRootTag
        // stores this binding there.
        this.mainDrawer.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending so the first pass of executeBindings happens after
        // construction.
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
            // Clears the pending bit; nothing else is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
