/*
 * Concrete binding for the related item cell. The constructor maps fourteen views, hands thirteen
 * to the parent, clears their lookup tags and schedules a first rebind. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags, reads
 * the item's name and subText, and writes them to the two text views. Bit 0x2 means "invalidate
 * all", so the first pass and any later invalidateAll also rewrite both texts.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class CellRelatedItemBindingImpl extends CellRelatedItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 (name and subText) do not appear here because they are found by their
        // binding tags rather than by id. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.image_guideline, 4);
        sViewsWithIds.put(R.id.subtext_space, 5);
        sViewsWithIds.put(R.id.labelLayout, 6);
        sViewsWithIds.put(R.id.background_line, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.old_price, 9);
        sViewsWithIds.put(R.id.price_arrow, 10);
        sViewsWithIds.put(R.id.main_price, 11);
        sViewsWithIds.put(R.id.bottom_barrier, 12);
        sViewsWithIds.put(R.id.bottom_line, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellRelatedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, the two tagged text views and eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CellRelatedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example,
        // backgroundLine comes from slot 7 and name from slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to locate name and subText are cleared once mapping is done, as the root's
        // tag is.
        this.name.setTag(null);
        this.subText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit. 0x1L is kept for the item, so together they make
                // the 0x3L mask tested in executeBindings.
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
        // Only BR.item is accepted; any other id returns false so the caller knows it was not
        // consumed. A value that is not an ItemSummary fails the cast with ClassCastException.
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
        // The field is stored before the dirty bit is set, so the rebind that the bit triggers
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.item are told first. requestRebind then schedules executeBindings rather
        // than running it immediately.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setItem that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubText = null;
        // The item is copied once so both reads below use the same object.
        jp.tallevel.datamodel.ItemSummary item = mItem;
        java.lang.String itemName = null;

        // Example: after construction the flags are 0x2 and after a setItem they are 0x3; both
        // give a non-zero result with 0x3L, so the texts are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and both TextViews are given null.
                if (item != null) {
                    // read item.subText
                    itemSubText = item.getSubText();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Uses the same mask as the read block, so the views are written exactly when their values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemSubText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag # 0 (0x1L): item
        flag mapping end*/
}
