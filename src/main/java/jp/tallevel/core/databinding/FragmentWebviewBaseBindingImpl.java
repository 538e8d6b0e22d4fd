/*
 * Locates the web view layout's three views through mapBindings and otherwise does no work on a
 * rebind. It has no variables: setVariable returns true for any id and stores nothing, and
 * executeBindings only clears the dirty flag. The lone flag lets hasPendingBindings report true
 * between invalidateAll and the next rebind.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.R;

public class FragmentWebviewBaseBindingImpl extends FragmentWebviewBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        sViewsWithIds = new android.util.SparseIntArray();
        // The swipe-refresh container and web view take slots 1 and 2. Slot 0 is the tagged root
        // coordinator layout.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }
    /**
     * Only bit 0x1 is ever used, set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentWebviewBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (jp.tallevel.core.ui.list.MGReSwipeRefreshLayout) bindings[1]
            , (jp.tallevel.webview.ui.MGReWebView) bindings[2]
            );
        // The root's tag served only to find it in mapBindings, so it is cleared.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the whole binding as pending so that a rebind is scheduled.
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
        // With no values to apply, clearing the flag is all a rebind does, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
