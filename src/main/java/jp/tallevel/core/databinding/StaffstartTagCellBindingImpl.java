/*
 * Concrete tag cell binding whose root is a single text view showing the tag's name after a hash
 * sign. setTag or setVariable store the tag and set bit 0, and invalidateAll sets bit 1.
 * executeBindings takes and clears these flags under the lock. When either bit was set, it
 * rebuilds the text and writes it.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StaffstartTagCellBindingImpl extends StaffstartTagCellBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The single slot holds the root text view.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public StaffstartTagCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root text view is the only view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StaffstartTagCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Here setTag is the View method, which clears the root view's marker tag. It is not this
        // binding's setTag(Tag).
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full refresh. executeBindings treats it the same as a tag change.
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
        // Only BR.tag is accepted, and the cast throws ClassCastException for a value that is not
        // a Tag. Any other id returns false.
        if (BR.tag == variableId) {
            setTag((jp.tallevel.datamodel.staffstart.Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTag(@Nullable jp.tallevel.datamodel.staffstart.Tag Tag) {
        // The field is written before the flag is set and the rebind requested, so the scheduled
        // pass reads the new tag.
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tag);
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
        // The tag is read into a local once, so this pass uses one value even if setTag runs at
        // the same time.
        jp.tallevel.datamodel.staffstart.Tag tag = mTag;
        java.lang.String tagName = null;
        java.lang.String javaLangStringTagName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null tag, tagName stays null.
                if (tag != null) {
                    // read tag.name
                    tagName = tag.getName();
                }

                // read ("#") + (tag.name)
                javaLangStringTagName = ("#") + (tagName);
        }
        // Example: a name of "sale" gives the text "#sale". Java string concatenation turns null
        // into the word "null", so a null tag or name shows "#null" rather than an empty cell.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, javaLangStringTagName);
        }
    }
    /**
     * Every bit is set at construction, and the constructor's invalidateAll then replaces this
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
