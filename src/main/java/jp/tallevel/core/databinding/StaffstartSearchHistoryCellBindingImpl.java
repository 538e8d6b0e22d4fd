/*
 * Shows one search-history entry by writing the param's history string into the single TextView.
 * The string comes from StaffStartCoordinatesQueryParamKtKt.getHistoryStoring. setParam stores the
 * param and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads and clears the
 * bits, then rewrites the text when either is set. No view has an id, so sViewsWithIds is null and
 * mapBindings finds both views only through their tags.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StaffstartSearchHistoryCellBindingImpl extends StaffstartSearchHistoryCellBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public StaffstartSearchHistoryCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2: slot 0 is the root LinearLayout and slot 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StaffstartSearchHistoryCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed and no views found by id are passed up.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings.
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
        // Returns false for any id but BR.param; an object of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.param == variableId) {
            setParam((jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParam(@Nullable jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam Param) {
        this.mParam = Param;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a change during a bind schedules
            // another pass rather than being cleared unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.param);
        super.requestRebind();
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: after construction and setParam the snapshot is 0x3, 0x3 & 0x3 is non-zero
            // so the text is rebound, and the field is back to 0.
            mDirtyFlags = 0;
        }
        jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam param = mParam;
        java.lang.String paramHistoryStoring = null;

        // A null param gives null text instead of calling getHistoryStoring, so the cell shows
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // read StaffStartCoordinatesQueryParamKt.historyStoring(param)
                paramHistoryStoring = param != null ? jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParamKtKt.getHistoryStoring(param) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, paramHistoryStoring);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): null
    flag mapping end*/
}
