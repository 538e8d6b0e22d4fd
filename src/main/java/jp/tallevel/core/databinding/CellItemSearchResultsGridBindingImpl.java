/*
 * Binds one ItemSummary to a grid cell whose root is a LinearLayout. The constructor maps the
 * inflated views into slots and setItem stores the item, after which executeBindings copies the
 * item's name into the name view. mDirtyFlags links these steps: setters and invalidateAll set
 * bits under the object lock, and executeBindings takes and clears the bits in one locked step
 * before it touches any view. The image, price and recycler views are only looked up here; this
 * class never writes to them.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class CellItemSearchResultsGridBindingImpl extends CellItemSearchResultsGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the one tagged view, so views found only by id take slots
        // 2 to 5; the size 6 passed to mapBindings must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.main_price, 3);
        sViewsWithIds.put(R.id.old_price, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellItemSearchResultsGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellItemSearchResultsGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is done, so the binding tags on the root and on name are cleared. bindings[1]
        // has no entry in sViewsWithIds, so mapBindings could only reach it through its tag.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned because the pass it schedules writes to name; it also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit not tied to any variable. Because executeBindings tests against
                // 0x3, setting this bit alone still makes the next pass rewrite the name.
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
        if (BR.item == variableId) {
            setItem((jp.tallevel.datamodel.ItemSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.tallevel.datamodel.ItemSummary Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        jp.tallevel.datamodel.ItemSummary item = mItem;

        // Either bit triggers the write. After setItem alone the flags are 0x1, and 0x1 & 0x3 is
        // 1; after invalidateAll they are 0x2. A null item leaves itemName null, and that null is
        // still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
