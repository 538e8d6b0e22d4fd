/*
 * Binds an ItemDetail's media count to the image indicator's visibility. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots the flags and shows
 * imageIndicator only for more than one media entry. invalidateAll sets 0x2, and both bits are
 * tested through the 0x3 mask. The view pager is found by id and left untouched here.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class ItemDetailImagesBindingImpl extends ItemDetailImagesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 2 is mapped by id. Slots 0 and 1 come from view tags.
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemDetailImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root RelativeLayout 0, indicator 1, view pager 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the superclass parameters: imageIndicator from slot 1, imageLayout from
        // slot 0, viewpager from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the tags used to find slots 0 and 1. The view pager was found by id.
        this.imageIndicator.setTag(null);
        this.imageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which the 0x3 mask in executeBindings matches.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Null is accepted. Any other type throws ClassCastException.
            setItem((jp.tallevel.datamodel.ItemDetail) variable);
        }
        else {
            // Other ids are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable jp.tallevel.datamodel.ItemDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // Locked because executeBindings reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the item property, then schedules executeBindings.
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
        // Takes and clears the flags in one locked step, so a setItem during this pass triggers
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<jp.tallevel.datamodel.Media> itemMedia = null;
        boolean itemMediaSizeGt1 = false;
        int itemMediaSize = 0;
        jp.tallevel.datamodel.ItemDetail item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null media list both give a size of 0.
                if (item != null) {
                    // read item.media
                    itemMedia = item.getMedia();
                }


                // read item.media?.size()
                itemMediaSize = (itemMedia) != null ? (itemMedia).size() : 0;
                // read (item.media?.size()) > (1)
                itemMediaSizeGt1 = (itemMediaSize) > (1);
            // Records the chosen branch in the local copy only. The view update reads the boolean.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMediaSizeGt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: 3 media entries give size 3 > 1, so the indicator is VISIBLE. One entry, an
        // empty list or null gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageIndicator.setVisibility(((itemMediaSizeGt1) ? (View.VISIBLE) : (View.GONE)));
        }
    }
}
