/*
 * Writes an Item.Label's name into the single TextView that makes up the whole layout. setLabel
 * stores the label and sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and both schedule
 * a rebind. executeBindings later takes and clears those bits under the lock and, when either bit
 * is set, reads the name and sets it as the text. No observable fields are tracked, so a change
 * made inside a Label after it is set does not show until setLabel or invalidateAll runs again.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class CellItemSearchResultsLabelBindingImpl extends CellItemSearchResultsLabelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the root TextView is the only view used, and it always
        // fills slot 0 of the size-1 bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public CellItemSearchResultsLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CellItemSearchResultsLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (BR.label == variableId) {
            setLabel((jp.tallevel.datamodel.Item.Label) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable jp.tallevel.datamodel.Item.Label Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared inside the same lock, so a setLabel that lands during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String labelName = null;
        jp.tallevel.datamodel.Item.Label label = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null label leaves labelName null. That null is still passed to setText
                // whenever a bit was set.
                if (label != null) {
                    // read label.name
                    labelName = label.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
