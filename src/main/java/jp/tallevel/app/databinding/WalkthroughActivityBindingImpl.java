/*
 * Binds walkthrough_activity: four views with ids under a CoordinatorLayout root, with no
 * variables or expressions. The static sViewsWithIds table tells mapBindings which slot each id
 * goes to. The private constructor casts those slots into the base fields, records the binding on
 * the root and marks it dirty. The dirty-flag methods share mDirtyFlags under the instance lock,
 * and a rebind only clears it.
 */
package jp.tallevel.app.databinding;

import jp.tallevel.app.R;
import jp.tallevel.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class WalkthroughActivityBindingImpl extends WalkthroughActivityBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This table fixes the slots: container 1, pagerIndicator 2, nextButton 3, progress_layout
        // 4; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.pagerIndicator, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
        sViewsWithIds.put(R.id.progress_layout, 4);
    }

    public WalkthroughActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WalkthroughActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id got in sViewsWithIds, for example nextButton from slot 3
        // and pagerIndicator from slot 2.
        super(bindingComponent, root, 0
            , (jp.tallevel.walkthrough.kotlin.ui.view.WalkThroughViewPager) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (jp.tallevel.core.toolkit.view.SimplePageIndicatorView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The root is the coordinatorLayout field, so its plain tag is cleared through that field
        // before setRootTag records the binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 0 alone, so hasPendingBindings stays
                // true until executeBindings runs.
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
        // Returns true for any id without storing a value; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no tracked fields, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; with no expressions, this clearing is the
        // whole rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
