/*
 * Implements the stamp cell binding. It maps the layout's five id-tagged children and its root
 * LinearLayout into fields, and keeps a dirty-flag word. executeBindings updates no view; it only
 * clears the flags. setStamp just records the stamp, so any display of stamp data has to be done
 * by code that reads the exposed views.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.stampcard.Stamp;

public class StampcardStampCellBindingImpl extends StampcardStampCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All five exposed child views are found by id in slots 1 to 5. Slot 0 is the root, for a
        // total of 6.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.stamp_area, 2);
        sViewsWithIds.put(R.id.goal_image, 3);
        sViewsWithIds.put(R.id.stamp_image, 4);
        sViewsWithIds.put(R.id.stamped_date, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StampcardStampCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StampcardStampCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept privately, because the base class exposes only the five children.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so hasPendingBindings is true until the first executeBindings pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.stamp. Any other id leaves state unchanged and returns false.
        if (BR.stamp == variableId) {
            setStamp((Stamp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStamp(@Nullable Stamp Stamp) {
        this.mStamp = Stamp;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stamp
        flag 1 (0x2L): null
    flag mapping end*/
}
