/*
 * Binds an ItemDetail to the description views. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. A later executeBindings reads the note, description and store link to set the
 * texts and visibility. mDirtyFlags is shared between these calls under the object's lock. Bit 0x1
 * means the item changed and 0x2, set by invalidateAll, means everything must be rebound, so
 * executeBindings updates the views when either bit is set.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class ItemDetailDescriptionBindingImpl extends ItemDetailDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 5 is mapped by id. mapBindings fills slots 0 to 4 from view tags.
        sViewsWithIds.put(R.id.read_all, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemDetailDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, description 1, border 2, note 3, store button 4, read_all 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDetailDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find slots 0 to 4. readAll was found by id and
        // keeps its tag.
        this.border.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noteText.setTag(null);
        this.onlineStoreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which executeBindings' 0x3 mask also matches.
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
            // Null is accepted. A value that is not an ItemDetail throws ClassCastException.
            setItem((jp.tallevel.datamodel.ItemDetail) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable jp.tallevel.datamodel.ItemDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // Locked because executeBindings reads and clears the flags in its own locked step.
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
        // Copies and clears the flags in one locked step, so a setItem arriving during this pass
        // sets its bit again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteItemNote = null;
        boolean itemStoreLinkNotNull = false;
        jp.tallevel.datamodel.ItemDetail item = mItem;
        boolean itemNoteIsEmpty = false;
        java.lang.String itemDescription = null;
        java.lang.String itemStoreLinkText = null;
        jp.tallevel.datamodel.ItemDetail.StoreLink itemStoreLink = null;

        // 0x3 matches the item-changed bit, the invalidate-all bit, or both.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the note, description and store link null. TextUtils.isEmpty
                // then reports the note as empty.
                if (item != null) {
                    // read item.note
                    noteItemNote = item.getNote();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.storeLink
                    itemStoreLink = item.getStoreLink();
                }


                // read TextUtils.isEmpty(item.note)
                itemNoteIsEmpty = android.text.TextUtils.isEmpty(noteItemNote);
                // read item.storeLink != null
                itemStoreLinkNotNull = (itemStoreLink) != (null);
            // Records in the local copy which branch each condition took. The view updates below
            // read the booleans directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNoteIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStoreLinkNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // The link text is read only when a link exists, so a null link leaves the button text
            // null.
            if (itemStoreLink != null) {
                // read item.storeLink.text
                itemStoreLinkText = itemStoreLink.getText();
            }
        }
        // Example: a note of "" or null gives itemNoteIsEmpty true, so border and noteText are
        // GONE, while "abc" shows both. A null store link hides the button. A non-null link shows
        // it with its text, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.border.setVisibility(((itemNoteIsEmpty) ? (View.GONE) : (View.VISIBLE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteItemNote);
            this.noteText.setVisibility(((itemNoteIsEmpty) ? (View.GONE) : (View.VISIBLE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineStoreButton, itemStoreLinkText);
            this.onlineStoreButton.setVisibility(((itemStoreLinkNotNull) ? (View.VISIBLE) : (View.GONE)));
        }
    }
}
