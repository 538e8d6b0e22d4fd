/*
 * Implements the prefecture cell binding. The constructor maps the root LinearLayout and the
 * label, then marks the whole binding dirty. setPrefectureChoice stores the Prefecture, sets bit 0
 * and requests a rebind, and executeBindings later copies the prefecture's label into the
 * TextView. Two dirty bits are used, bit 0 for the variable and bit 1 for a full invalidation, and
 * either one leads to the same single text update. The lock on this object guards the flags
 * between the setter and the rebind pass.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class PrefectureChoiceCellBindingImpl extends PrefectureChoiceCellBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone: both views take part in binding, so mapBindings
        // finds them through their layout tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrefectureChoiceCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrefectureChoiceCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tags that mapBindings read leaves these views' tags free for other
        // use.
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full invalidation, and the 0x3 mask in executeBindings includes
                // it, so the label is set even if no prefecture was ever given.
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
        // For any other variable id the method returns false, which tells the caller this layout
        // has no such variable.
        if (BR.prefectureChoice == variableId) {
            // The cast throws ClassCastException if a value that is not a Prefecture arrives under
            // this id.
            setPrefectureChoice((jp.tallevel.datamodel.Prefecture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrefectureChoice(@Nullable jp.tallevel.datamodel.Prefecture PrefectureChoice) {
        this.mPrefectureChoice = PrefectureChoice;
        synchronized(this) {
            // OR-ing keeps a pending full-invalidation bit set instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.prefectureChoice);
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
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released; a setter racing with this pass sets its
        // bit again and so causes one more rebind.
        jp.tallevel.datamodel.Prefecture prefectureChoice = mPrefectureChoice;
        java.lang.String prefectureChoiceLabel = null;

        // The 0x3 mask covers both bits: flags 0x1 after the setter or 0x2 after invalidateAll
        // both pass this check, and 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null prefecture leaves the label text null.
                if (prefectureChoice != null) {
                    // read prefectureChoice.label
                    prefectureChoiceLabel = prefectureChoice.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, prefectureChoiceLabel);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll during construction, and the word
     * stays non-zero until the first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prefectureChoice
        flag 1 (0x2L): null
    flag mapping end*/
}
