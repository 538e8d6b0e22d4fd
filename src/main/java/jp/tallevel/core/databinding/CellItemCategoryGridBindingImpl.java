/*
 * Renders one item category grid cell. setItemCategory stores the category, sets bit 0x1 and
 * schedules a rebind. executeBindings then reads the image and name and writes them into mainImage
 * and the caption text view. mDirtyFlags carries two bits, 0x1 for the category and 0x2 for
 * invalidateAll, and is only touched under the object's lock. All three views are found by their
 * layout tags, giving the root slot 0, the image slot 1 and the caption slot 2.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class CellItemCategoryGridBindingImpl extends CellItemCategoryGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because every bound view is found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CellItemCategoryGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Array size 3: the root, the image and the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellItemCategoryGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The image in slot 1 goes to the superclass's mainImage field. The root and the caption
        // stay here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The superclass field is already set at this point, so its tag can be cleared here.
        this.mainImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, after all view fields exist, so the first rebind can write to every one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings tests it, so the views are
                // written even before any category is set.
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
        if (BR.itemCategory == variableId) {
            // A non-ItemCategory value throws ClassCastException here. Any other id makes the
            // method return false.
            setItemCategory((jp.tallevel.datamodel.ItemCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCategory(@Nullable jp.tallevel.datamodel.ItemCategory ItemCategory) {
        // Stored before the flag is set, so the rebind that follows reads the new value.
        this.mItemCategory = ItemCategory;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the itemCategory property changed.
        notifyPropertyChanged(BR.itemCategory);
        // Schedules executeBindings. Several calls before it runs still lead to one pass showing
        // the latest category.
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
            // A setItemCategory call during the rebind sets 0x1 again after this clear, so the
            // next pass picks it up.
            mDirtyFlags = 0;
        }
        android.net.Uri itemCategoryImage = null;
        java.lang.String itemCategoryName = null;
        jp.tallevel.datamodel.ItemCategory itemCategory = mItemCategory;

        // Mask 0x3 accepts either bit. For example, after invalidateAll the flags are 0x2, and 0x2
        // & 0x3 = 0x2, so the category is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves both values null, and null is what gets written below.
                if (itemCategory != null) {
                    // read itemCategory.image
                    itemCategoryImage = itemCategory.getImage();
                    // read itemCategory.name
                    itemCategoryName = itemCategory.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.mainImage, itemCategoryImage);
            // Image and caption are always written together whenever either dirty bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
