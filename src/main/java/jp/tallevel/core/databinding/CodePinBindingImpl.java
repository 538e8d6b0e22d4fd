/*
 * Binds a CodePinViewModel to a layout whose root is a LinearLayout, copying the model's code and
 * pin strings into two TextViews. The constructor maps the view tree into a ten-slot array and
 * passes the typed slots to CodePinBinding. It then schedules a first rebind. setCodePin and
 * setVariable store the model and raise a dirty bit. executeBindings later reads and clears those
 * bits under the object lock and pushes the strings to the views. mDirtyFlags is the state shared
 * between the setters, hasPendingBindings and the rebind pass.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class CodePinBindingImpl extends CodePinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views that are looked up by id to their slot in the bindings array.
        // Slots 0 to 2 are not listed here; those are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.restore, 5);
        sViewsWithIds.put(R.id.idTitle, 6);
        sViewsWithIds.put(R.id.pinTitle, 7);
        sViewsWithIds.put(R.id.notice, 8);
        sViewsWithIds.put(R.id.sendbtn, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CodePinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, one more than the highest slot index, 9, used
        // here and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CodePinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed, which matches
        // onFieldChange always returning false. Each cast picks a view by slot: for example, slot
        // 1 becomes the first TextView argument and slot 2 the fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Button) bindings[9]
            );
        // Only the three views in slots 0 to 2 get their tags cleared. setRootTag then links the
        // root view to this binding.
        this.id_2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pin.setTag(null);
        setRootTag(root);
        // Runs last, after all view fields are set, so the first executeBindings writes both
        // TextViews even if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-rebind flag. executeBindings tests the
                // mask 0x3, so this bit alone is enough to refresh both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether 0x1, 0x2 or the all-ones start value, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.codePin is accepted; any other id returns false and leaves the binding
        // untouched. An object of the wrong type fails at the cast with ClassCastException.
        if (BR.codePin == variableId) {
            setCodePin((jp.tallevel.membership.domain.model.CodePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodePin(@Nullable jp.tallevel.membership.domain.model.CodePinViewModel CodePin) {
        this.mCodePin = CodePin;
        synchronized(this) {
            // ORed in so that a full invalidation (0x2) already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.codePin);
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
            // Snapshot and reset happen together under the lock. A setter that runs during the
            // pass then sets fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeGetCode = null;
        java.lang.String codeGetPin = null;
        jp.tallevel.membership.domain.model.CodePinViewModel codePin = mCodePin;

        // If codePin is null, both strings stay null and the two TextViews receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (codePin != null) {
                    // read codePin.code
                    codeGetCode = codePin.getCode();
                    // read codePin.pin
                    codeGetPin = codePin.getPin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id_2, codeGetCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pin, codeGetPin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codePin
        flag 1 (0x2L): null
    flag mapping end*/
}
