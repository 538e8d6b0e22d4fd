/*
 * Concrete binding for fragment_account_connection_standard: it finds the ten id-bearing views
 * once, hands them to the superclass fields, and afterwards tracks only a dirty flag.
 * invalidateAll sets the flag and schedules a rebind, and hasPendingBindings reports it.
 * executeBindings clears the flag under the same lock without writing to any view.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.R;

public class FragmentAccountConnectionStandardBindingImpl extends FragmentAccountConnectionStandardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 10 follow the order of the views here and must agree with the bindings[]
        // casts in the private constructor; index 0 is the root.
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.idEditText, 2);
        sViewsWithIds.put(R.id.passwordEditText, 3);
        sViewsWithIds.put(R.id.registerButton, 4);
        sViewsWithIds.put(R.id.passwordRemainder, 5);
        sViewsWithIds.put(R.id.loginHelpButton, 6);
        sViewsWithIds.put(R.id.newAccount, 7);
        sViewsWithIds.put(R.id.guestStart, 8);
        sViewsWithIds.put(R.id.progress_base, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAccountConnectionStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAccountConnectionStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast reads the index the table gave that id; for example guestStart is put with 8,
        // so bindings[8] is passed first, matching the first view parameter of the superclass.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (jp.tallevel.core.ui.progress.MGReProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // setTag(null) clears the root's own tag; setRootTag then stores this binding on the root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The binding stays dirty from here until executeBindings runs, so
                // hasPendingBindings returns true in between.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen under the lock invalidateAll takes, so a set and a clear never
        // interleave.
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
