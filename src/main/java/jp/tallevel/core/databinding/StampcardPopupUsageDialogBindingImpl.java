/*
 * Binds the usage dialog's text view to the usage string and a link-text listener. setListener and
 * setUsage store their value, set a dirty bit and schedule a rebind. executeBindings clears the
 * flags and updates only what those bits require. The usage text is set on textTextView and then
 * passed, with the listener, to ContentBindingAdapter.setupDescription. Views mapped only by id
 * are exposed but receive no data.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class StampcardPopupUsageDialogBindingImpl extends StampcardPopupUsageDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are the id-only views; slots 0 and 1 are the root and the text view, for a
        // total of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.native_layout, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
    }

    public StampcardPopupUsageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StampcardPopupUsageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags from the two views that mapBindings located through them.
        this.dialogLayout.setTag(null);
        this.textTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers both blocks in executeBindings, because it is inside both
                // masks 0x6 and 0x7.
                mDirtyFlags = 0x4L;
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
        if (BR.listener == variableId) {
            setListener((jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener) variable);
        }
        else if (BR.usage == variableId) {
            setUsage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener Listener) {
        this.mListener = Listener;
        // Bit 0x1 only reaches the setupDescription block, because the setText mask 0x6 excludes
        // it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setUsage(@Nullable java.lang.String Usage) {
        this.mUsage = Usage;
        synchronized(this) {
            // Bit 0x2 triggers both blocks, since usage feeds setText as well as setupDescription.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.usage);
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
            // The snapshot and reset happen under one lock, so flags set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener listener = mListener;
        java.lang.String usage = mUsage;

        // Runs for a usage change or full invalidation. For example, flags 0x1 from setListener
        // give 0x1 & 0x6 = 0, so the text is not set again.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, usage);
        }
        // Every dirty bit reaches this call, so the current usage and listener are both applied
        // whichever one changed.
        if ((dirtyFlags & 0x7L) != 0) {

            jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.textTextView, usage, listener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): usage
        flag 2 (0x4L): null
    flag mapping end*/
}
