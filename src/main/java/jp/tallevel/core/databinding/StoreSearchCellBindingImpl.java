/*
 * Binds a store location to one row: shopName shows its name and postName shows its address.
 * Setting the location stores it, raises its dirty bit, notifies property listeners and schedules
 * a rebind. executeBindings then reads both values once and writes them to the views. There are
 * two dirty bits, 0x1 for a new location and 0x2 for invalidateAll; either one causes both texts
 * to be written.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StoreSearchCellBindingImpl extends StoreSearchCellBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the underline needs an id; the two text views get slots 1 and 2 from the layout
        // itself.
        sViewsWithIds.put(R.id.articleUnderLine, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StoreSearchCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoreSearchCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text views' tags are cleared like the root's, since they carry bound values.
        this.shopName.setTag(null);
        this.postName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // for this id that is not a StoreLocationWithoutDistance throws ClassCastException.
        if (BR.storeLocation == variableId) {
            setStoreLocation((jp.tallevel.datamodel.StoreLocationWithoutDistance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreLocation(@Nullable jp.tallevel.datamodel.StoreLocationWithoutDistance StoreLocation) {
        this.mStoreLocation = StoreLocation;
        synchronized(this) {
            // ORed in, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storeLocation);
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
        // Read after the flags are taken, so a location set during this pass raises its bit again
        // and gets another rebind.
        jp.tallevel.datamodel.StoreLocationWithoutDistance storeLocation = mStoreLocation;
        java.lang.String storeLocationName = null;
        java.lang.String storeLocationAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null location leaves both strings null. For example, setStoreLocation(null)
                // sets the flags to 0x1; 0x1 & 0x3 is nonzero, so both text views get null.
                if (storeLocation != null) {
                    // read storeLocation.name
                    storeLocationName = storeLocation.getName();
                    // read storeLocation.address
                    storeLocationAddress = storeLocation.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postName, storeLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, storeLocationName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeLocation
        flag 1 (0x2L): null
    flag mapping end*/
}
