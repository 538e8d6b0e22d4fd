/*
 * Pushes a RestoreViewModel's code and PIN into the two edit fields of the restore layout.
 * mapBindings fills six slots: the root FrameLayout at 0, the two edit fields at 1 and 2 (found by
 * binding tags), and the views with ids at 3 to 5. setRestore sets flag 0x1, and the constructor's
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags, reads getCode and getPin
 * once when a model is present, and writes both strings through TextViewBindingAdapter.setText.
 * Data flows one way only: nothing here copies typed text back into the model.
 */
package jp.tallevel.app.databinding;

import jp.tallevel.app.R;
import jp.tallevel.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class RestoreBindingImpl extends RestoreBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 1 and 2 go to the edit fields, which carry binding
        // tags instead of an entry in this table.
        sViewsWithIds.put(R.id.recoverbtn, 3);
        sViewsWithIds.put(R.id.progress_base, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two edit fields and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.idEdit.setTag(null);
        this.pinEdit.setTag(null);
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
        // Only the restore id is accepted; other ids return false and leave the model alone.
        if (BR.restore == variableId) {
            setRestore((jp.tallevel.app.ui.membership.restore.RestoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRestore(@Nullable jp.tallevel.app.ui.membership.restore.RestoreViewModel Restore) {
        this.mRestore = Restore;
        synchronized(this) {
            // Example: assigning a new model sets 0x1, and since 0x1 & 0x3 is 1, the next pass
            // reads the model again. Later changes inside the same model are not observed, because
            // onFieldChange always returns false. Such changes reach the fields only after another
            // setRestore or invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.restore);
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
        jp.tallevel.app.ui.membership.restore.RestoreViewModel restore = mRestore;
        java.lang.String restoreCode = null;
        java.lang.String restorePin = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both strings stay null and the fields are set with null text.
                if (restore != null) {
                    // read restore.code
                    restoreCode = restore.getCode();
                    // read restore.pin
                    restorePin = restore.getPin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idEdit, restoreCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEdit, restorePin);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restore
        flag 1 (0x2L): null
    flag mapping end*/
}
