/*
 * Concrete binding for a layout whose root is a CoordinatorLayout holding swipe-refresh layouts, a
 * web view, error texts and a progress area. It finds all eight views in one pass of mapBindings
 * and hands them to the parent constructor. After that it keeps a single dirty flag for the rebind
 * cycle. The layout has no variables or expressions, so the flag only records that a pass is
 * pending, as hasPendingBindings reports.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.R;

public class FragmentMgreWebviewBindingImpl extends FragmentMgreWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // CoordinatorLayout, so the ids start at 1 and mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.error_message, 4);
        sViewsWithIds.put(R.id.error_detail_message, 5);
        sViewsWithIds.put(R.id.progress_layout, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    public FragmentMgreWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings must run before the private constructor, because its result is the array
        // whose slots are cast to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMgreWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 5 comes
        // second and slot 3 third, and a wrong index would only fail at runtime with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (jp.tallevel.core.ui.list.MGReSwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (jp.tallevel.core.ui.list.MGReSwipeRefreshLayout) bindings[1]
            , (jp.tallevel.webview.ui.MGReWebView) bindings[2]
            );
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so it can be looked up from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long flag is always read and written under this object's lock, so invalidation and
        // the rebind pass never see half of a 64-bit write.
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
        // Returns true for every id and stores nothing, since this layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only consumes the flag; afterwards hasPendingBindings returns false until the
        // next invalidateAll.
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
