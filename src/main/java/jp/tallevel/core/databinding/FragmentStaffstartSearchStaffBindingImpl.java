/*
 * Maps the fragment_staffstart_search_staff view tree into a 15-slot array: the root at slot 0
 * plus 14 views found by id. The private constructor hands those views to the base constructor. No
 * variables or observed fields exist, so dirty tracking uses a single bit. A rebind only clears
 * that bit, without touching any view.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public class FragmentStaffstartSearchStaffBindingImpl extends FragmentStaffstartSearchStaffBinding  {

    /**
     * There are no included layouts, so null is passed as the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a fixed slot. For example, R.id.progress goes to slot 14, which the private
     * constructor casts to ProgressBar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.layout_brand, 3);
        sViewsWithIds.put(R.id.brand_title, 4);
        sViewsWithIds.put(R.id.brand_content, 5);
        sViewsWithIds.put(R.id.layout_height, 6);
        sViewsWithIds.put(R.id.height_title, 7);
        sViewsWithIds.put(R.id.height_content, 8);
        sViewsWithIds.put(R.id.layout_gender, 9);
        sViewsWithIds.put(R.id.gender_title, 10);
        sViewsWithIds.put(R.id.gender_content, 11);
        sViewsWithIds.put(R.id.button_layout, 12);
        sViewsWithIds.put(R.id.button, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStaffstartSearchStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers slot 0 for the root and slots 1 through 14. Adding an id here
        // requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStaffstartSearchStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters are alphabetical, so slot indices jump around. brandContent reads
        // slot 5 while brandTitle reads slot 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Button) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[14]
            , (NestedScrollView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag attaches this
        // binding to the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This narrows the all-ones initial flags to 0x1 and requests the first pass.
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
            // The binding stays pending from invalidateAll until executeBindings resets the flag
            // to zero.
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
            // There is nothing to write to views, so a pass only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
