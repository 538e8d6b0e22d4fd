/*
 * Binds a nullable ItemDetail.Spec to a row layout of a container, a note text, a tag text and a
 * recycler view. setSpec stores the spec and sets bit 0x1, invalidateAll sets bit 0x2, and both
 * ask the base class to rebind. executeBindings then takes and clears those flags under the lock,
 * reads the headline and note, and writes them to the two text views. The whole layout is hidden
 * when the spec is null, and the note view is hidden when the note is null.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class ItemDetailSpecBindingImpl extends ItemDetailSpecBinding {

    /**
     * There are no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to fixed slots in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is found by its id and placed at index 3, after the root layout at 0
        // and the two text views at 1 and 2.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ItemDetailSpecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for indexes 0 to 3, and the mapped array is passed
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailSpecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each mapped view's tag once mapBindings has used it to place the view in the
        // array.
        this.specLayout.setTag(null);
        this.specNote.setTag(null);
        this.specTag.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views show the current spec, null at first, before any
        // setSpec call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than adding to them, leaving only 0x2,
                // which executeBindings handles like a spec change because both bits fall inside
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the spec variable is accepted; any other id returns false so the caller learns it
        // was not set here.
        if (BR.spec == variableId) {
            setSpec((jp.tallevel.datamodel.ItemDetail.Spec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpec(@Nullable jp.tallevel.datamodel.ItemDetail.Spec Spec) {
        this.mSpec = Spec;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh from being lost when the spec changes before the bind
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.spec);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under one lock means a setSpec arriving during this pass sets a
        // fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int specViewVISIBLEViewGONE = 0;
        int specNoteViewVISIBLEViewGONE = 0;
        java.lang.String specNoteGet = null;
        java.lang.String specGetHeadline = null;
        // mSpec is read once so every view in this pass is bound from the same value.
        jp.tallevel.datamodel.ItemDetail.Spec spec = mSpec;

        if ((dirtyFlags & 0x3L) != 0) {


            if (spec != null) {
                // read spec.getHeadline()
                specGetHeadline = spec.getHeadline();
                // read spec.getNote()
                specNoteGet = spec.getNote();
            }


            // read spec != null
            boolean specJavaLangObjectNull = false;
            // read spec.getNote() != null
            boolean specNoteGetJavaLangObjectNull = false;


            specJavaLangObjectNull = (spec) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (specJavaLangObjectNull) ?
                        (0x20L) : (0x10L);
            }
            specNoteGetJavaLangObjectNull = (specNoteGet) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (specNoteGetJavaLangObjectNull) ?
                        (0x8L) : (0x4L);
            }
                // Example: a spec with a headline and a null note gives the layout VISIBLE, the
                // note GONE with null text, and the tag showing the headline; a null spec leaves
                // both strings null and hides the layout.
                specViewVISIBLEViewGONE = ((specJavaLangObjectNull) ?
                    (View.VISIBLE) : (View.GONE));
                specNoteViewVISIBLEViewGONE = ((specNoteGetJavaLangObjectNull) ?
                    (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.specLayout.setVisibility(specViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specNote, specNoteGet);
            this.specNote.setVisibility(specNoteViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specTag, specGetHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
