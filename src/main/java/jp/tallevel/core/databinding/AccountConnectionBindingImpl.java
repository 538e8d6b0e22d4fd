/*
 * Concrete binding for account_connection. The static table gives each child view ID a slot from 1
 * to 15, and mapBindings walks the inflated tree once to fill a 16-slot array, with slot 0 holding
 * the root FrameLayout. The private constructor then casts the slots into the parent's fields. The
 * class declares no variables or observed fields, so its only state is a dirty flag: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public class AccountConnectionBindingImpl extends AccountConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are fixed here and must match the casts in the private constructor. For
        // example, R.id.progress goes to slot 15, so the progress bar is read from bindings[15].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.message_hint, 5);
        sViewsWithIds.put(R.id.idLabel, 6);
        sViewsWithIds.put(R.id.idEditText, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.passwordEditText, 9);
        sViewsWithIds.put(R.id.registerButton, 10);
        sViewsWithIds.put(R.id.passwordRemainder, 11);
        sViewsWithIds.put(R.id.newAccount, 12);
        sViewsWithIds.put(R.id.guestStart, 13);
        sViewsWithIds.put(R.id.progress_base, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AccountConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus the fifteen IDs above. The count must stay one above the
        // largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: guestStart is
        // the second argument but comes from slot 13. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (jp.tallevel.core.ui.progress.MGReProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings. setRootTag then stores this
        // binding on the root, so a later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a read of the
        // long flag never sees a partial update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID, ignores the value and reports true, because there is nothing to
        // store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            // hasPendingBindings then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
