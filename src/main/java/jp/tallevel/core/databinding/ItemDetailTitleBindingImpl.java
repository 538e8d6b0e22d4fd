/*
 * Fills the item detail title views from a nullable ItemDetail: name, sub-text and the tax
 * notation of its price. setItem stores the item in mItem and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears those flags, reads the values with a null check at
 * each step, and writes the three texts. The price, label and recycler views are only mapped into
 * fields and get no values here.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class ItemDetailTitleBindingImpl extends ItemDetailTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These six views are found by id and take indexes 4 to 9, while indexes 0 to 3 hold the
        // root and the name, sub-text and tax views that are bound.
        sViewsWithIds.put(R.id.old_price_layout, 4);
        sViewsWithIds.put(R.id.old_price, 5);
        sViewsWithIds.put(R.id.price_arrow, 6);
        sViewsWithIds.put(R.id.main_price, 7);
        sViewsWithIds.put(R.id.label_area, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array for indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDetailTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root LinearLayout has no public field in the parent, so it is kept in this private
        // one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the three bound text views once mapping has placed them.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.subText.setTag(null);
        this.tax.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 refresh bit, which falls inside the 0x3 mask that
                // executeBindings tests, so every bound text is rewritten.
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
        // Only BR.item is handled; any other id returns false.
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
            // OR keeps a pending 0x2 refresh set alongside the item change.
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
        // Copy and reset under one lock so a concurrent setItem sets a fresh bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetSubText = null;
        jp.tallevel.datamodel.Item.Price pricePrice = null;
        jp.tallevel.datamodel.ItemDetail item = mItem;
        java.lang.String itemGetName = null;
        java.lang.String pricePriceTaxNotation = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the name, sub-text and price all null.
            if (item != null) {
                // read item.getSubText()
                itemGetSubText = item.getSubText();
                // read item.getName()
                itemGetName = item.getName();
                // read item.getPrice()
                pricePrice = item.getPrice();
            }


            // Tax notation is read only when the price exists, so a null item or a null price
            // leaves the tax text null instead of throwing.
            if (pricePrice != null) {
                // read item.getPrice().getTaxNotation()
                pricePriceTaxNotation = pricePrice.getTaxNotation();
            }
        }
        // Example: an item with a name and sub-text but no price sets both texts and passes null
        // to the tax view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemGetSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tax, pricePriceTaxNotation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
