/*
 * Binds a CodePinViewModel to the ID and PIN screen by copying its code and pin strings into the
 * id and pin text views. setCodePin and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock. If either bit was
 * set, it reads the model and writes both texts. The flag word is the only state that the setters
 * and the binding pass share.
 */
package jp.tallevel.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.app.BR;
import jp.tallevel.app.R;

public class FragmentIdPinBindingImpl extends FragmentIdPinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 3 to 11 of the bindings array. Slots 0 to 2 are absent here, so
     * mapBindings fills them from the binding tags on those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.main, 6);
        sViewsWithIds.put(R.id.restore, 7);
        sViewsWithIds.put(R.id.idTitle, 8);
        sViewsWithIds.put(R.id.pinTitle, 9);
        sViewsWithIds.put(R.id.notice, 10);
        sViewsWithIds.put(R.id.sendbtn, 11);
    }

    public FragmentIdPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The size 12 must exceed the highest slot used, 11, or mapBindings would index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentIdPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.coordinatorLayout.setTag(null);
        this.id.setTag(null);
        this.pin.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 only. The 0x3 mask in executeBindings accepts it, so the first pass
        // writes both texts even if setCodePin is never called, passing null for each.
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
            // ORed in, so a pending 0x2 from invalidateAll is kept until the next pass.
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
            // Copy, then zero under the lock. A setter running during this pass sets new bits and
            // requests another rebind, rather than having its change erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codePinCode = null;
        java.lang.String codePinPin = null;
        // Read once into a local, so both getters use the same model even if setCodePin replaces
        // the field meanwhile.
        jp.tallevel.membership.domain.model.CodePinViewModel codePin = mCodePin;

        // Example: after the constructor and one setCodePin call the flags are 0x3, and 0x3 & 0x3
        // is nonzero, so both getters run. With a null model the getters are skipped and both
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (codePin != null) {
                    // read codePin.code
                    codePinCode = codePin.getCode();
                    // read codePin.pin
                    codePinPin = codePin.getPin();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id, codePinCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pin, codePinPin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codePin
        flag 1 (0x2L): null
    flag mapping end*/
}
