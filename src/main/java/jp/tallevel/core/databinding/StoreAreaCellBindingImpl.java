/*
 * Binds a StorePrefecture to a one-row layout that has a LinearLayout root and a single TextView,
 * which shows the prefecture's name. Setting the prefecture through setStorePrefecture or
 * setVariable sets a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the object lock, and it writes the text only when one of the bits it watches is set.
 * The constructor calls invalidateAll so that the first pass fills the text even if no prefecture
 * is ever set.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.tallevel.core.BR;
import jp.tallevel.datamodel.StorePrefecture;

public class StoreAreaCellBindingImpl extends StoreAreaCellBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
        private final LinearLayout mboundView0;
    @NonNull
        private final TextView mboundView1;

    public StoreAreaCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, so index 0 of the bindings array holds the root and index 1 holds
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoreAreaCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 asks for a full rebind. The flags are overwritten rather than ORed because
                // a full pass also covers the prefecture bit.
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
        if (BR.storePrefecture == variableId) {
            setStorePrefecture((StorePrefecture) variable);
        }
        else {
            // Any other variable id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStorePrefecture(@Nullable StorePrefecture StorePrefecture) {
        this.mStorePrefecture = StorePrefecture;
        synchronized(this) {
            // Bit 0 records that the prefecture changed. ORing it keeps a full-rebind bit that is
            // still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storePrefecture);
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
            // The flags are copied and cleared in one locked step, so a setter call that arrives
            // during the pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StorePrefecture storePrefecture = mStorePrefecture;
        // storePrefecture != null
        boolean storePrefectureJavaLangObjectNull = false;
        // storePrefecture.name
        String storePrefectureName = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so
        // the text is written; after a prefecture change alone, 0x1 gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            storePrefectureJavaLangObjectNull = (storePrefecture) != (null);
            if (storePrefectureJavaLangObjectNull) {

                storePrefectureName = storePrefecture.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null prefecture leaves the name null, so the TextView receives null.
            TextViewBindingAdapter.setText(this.mboundView1, storePrefectureName);
        }
    }
    // dirty flag: bit 0 = storePrefecture changed, bit 1 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
