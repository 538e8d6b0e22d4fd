/*
 * Binds the item-detail screen: it wires four included sub-layout bindings plus the refresh,
 * container and scroll views that mapBindings finds, and shows or hides the main layout depending
 * on whether an item is set. setItem, reached directly or through setVariable, records a dirty bit
 * and requests a rebind. executeBindings later takes a snapshot of the bits under the lock, clears
 * them, sets the visibility and then runs the pending bindings of each included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to the four included
 * bindings so the parent and its children stay in step. All dirty state is one long guarded by
 * synchronized(this).
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FragmentItemDetailBindingImpl extends FragmentItemDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 8 entries to match the 8-slot bindings array. Slot 1 (mainLayout) holds
        // the description and spec includes in slots 5 and 6, and slot 2 (mboundView2) holds the
        // images and title includes in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_detail_description", "item_detail_spec"},
            new int[] {5, 6},
            new int[] {R.layout.item_detail_description,
                R.layout.item_detail_spec});
        sIncludes.setIncludes(2, 
            new String[] {"item_detail_images", "item_detail_title"},
            new int[] {3, 4},
            new int[] {R.layout.item_detail_images,
                R.layout.item_detail_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view has an id but no binding expression, so it is found by id and placed in
        // slot 7.
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree under root and fills an 8-element array with tagged
        // views, id'd views and included bindings, using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the local field count: the four included bindings watched as fields 0 to 3 in
        // onFieldChange. Slot 0 is the root refresh layout.
        super(bindingComponent, root, 4
            , (jp.tallevel.core.databinding.ItemDetailDescriptionBinding) bindings[5]
            , (jp.tallevel.core.databinding.ItemDetailImagesBinding) bindings[3]
            , (jp.tallevel.core.databinding.ItemDetailSpecBinding) bindings[6]
            , (jp.tallevel.core.databinding.ItemDetailTitleBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (jp.tallevel.core.ui.list.MGReSwipeRefreshLayout) bindings[0]
            );
        // Registers each included binding as contained by this one, so their rebinds are driven
        // from this parent.
        setContainedBinding(this.itemDetailDescription);
        setContainedBinding(this.itemDetailImages);
        setContainedBinding(this.itemDetailSpec);
        setContainedBinding(this.itemDetailTitle);
        // Clears the binding tags that mapBindings used to locate these views, so the markers do
        // not stay on the views.
        this.mainLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so the visibility is applied even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any earlier bits. Because 0x20 falls inside the 0x30
                // mask, the next pass recomputes the visibility.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated directly, since their own bits here (0x1 to 0x8) are not
        // what makes them rebind.
        itemDetailImages.invalidateAll();
        itemDetailTitle.invalidateAll();
        itemDetailDescription.invalidateAll();
        itemDetailSpec.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of the four children has dirty state,
            // checking its own state first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDetailImages.hasPendingBindings()) {
            return true;
        }
        if (itemDetailTitle.hasPendingBindings()) {
            return true;
        }
        if (itemDetailDescription.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSpec.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false so the caller knows the value was
        // not taken, and a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((jp.tallevel.datamodel.ItemDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.tallevel.datamodel.ItemDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 marks the item as changed. The field is assigned before the bit is set, so
            // a pass that sees the bit also sees the new value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailImages.setLifecycleOwner(lifecycleOwner);
        itemDetailTitle.setLifecycleOwner(lifecycleOwner);
        itemDetailDescription.setLifecycleOwner(lifecycleOwner);
        itemDetailSpec.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the order of the constructor's included bindings: 0
        // description, 1 images, 2 spec, 3 title. They match flag bits 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailDescription((jp.tallevel.core.databinding.ItemDetailDescriptionBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailImages((jp.tallevel.core.databinding.ItemDetailImagesBinding) object, fieldId);
            case 2 :
                return onChangeItemDetailSpec((jp.tallevel.core.databinding.ItemDetailSpecBinding) object, fieldId);
            case 3 :
                return onChangeItemDetailTitle((jp.tallevel.core.databinding.ItemDetailTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailDescription(jp.tallevel.core.databinding.ItemDetailDescriptionBinding ItemDetailDescription, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty. Returning true tells the
        // framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailImages(jp.tallevel.core.databinding.ItemDetailImagesBinding ItemDetailImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailSpec(jp.tallevel.core.databinding.ItemDetailSpecBinding ItemDetailSpec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailTitle(jp.tallevel.core.databinding.ItemDetailTitleBinding ItemDetailTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter running during binding sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.ItemDetail item = mItem;
        boolean itemNull = false;
        int ItemNullInvisibleVisible = 0;

        // 0x30 covers an item change (0x10) and a full invalidate (0x20). For example,
        // setItem(null) leaves 0x10, itemNull becomes true and the layout becomes INVISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {



                // read item == null
                itemNull = (item) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(itemNull) {
                        // Records which branch of the null test was taken, only in the local copy;
                        // mDirtyFlags is not touched.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read item == null ? View.INVISIBLE : View.VISIBLE
                ItemNullInvisibleVisible = ((itemNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // INVISIBLE hides the content but keeps its space, so the scroll area does not
            // collapse while no item is set.
            this.mainLayout.setVisibility(ItemNullInvisibleVisible);
        }
        // The children run after the parent's own view changes, in the order images, title,
        // description, spec.
        executeBindingsOn(itemDetailImages);
        executeBindingsOn(itemDetailTitle);
        executeBindingsOn(itemDetailDescription);
        executeBindingsOn(itemDetailSpec);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailDescription
        flag 1 (0x2L): itemDetailImages
        flag 2 (0x4L): itemDetailSpec
        flag 3 (0x8L): itemDetailTitle
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): item == null ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): item == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
