/*
 * Fills in the store location cell's binding by showing a StoreLocationWithDistance in three text
 * views: name, address and formatted distance. setStoreLocation stores the object, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes a copy of
 * the flags and clears them. If either bit is set, it reads the model once and writes all three
 * texts. A null model yields null texts for all three views.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StoreLocationCellBindingImpl extends StoreLocationCellBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the views used without a binding expression are given id slots here, at 4 and 5.
        // Slots 1 to 3 hold the views that show the model's texts.
        sViewsWithIds.put(R.id.distance_info, 4);
        sViewsWithIds.put(R.id.articleUnderLine, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StoreLocationCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5: the root, the three text views and the two id-marked
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreLocationCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the superclass constructor.
        // The indices must match the slots that mapBindings filled.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the tags on the three text views to null once they have been captured.
        this.shopName.setTag(null);
        this.postName.setTag(null);
        this.distance.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first pass writes all three texts, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings tests the mask 0x3, so this
                // bit alone is enough to rewrite every text view.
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
        // Accepts only the storeLocation variable id and returns false for any other id, so the
        // caller can tell the value was not taken.
        if (BR.storeLocation == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id.
            setStoreLocation((jp.tallevel.datamodel.StoreLocationWithDistance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing null is allowed. The next pass then clears all three text views.
     */
    public void setStoreLocation(@Nullable jp.tallevel.datamodel.StoreLocationWithDistance StoreLocation) {
        this.mStoreLocation = StoreLocation;
        synchronized(this) {
            // Or-ing keeps any flags already pending, such as a full refresh from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding before the rebind is
        // scheduled.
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
        // Reads the field once, so every text in this pass comes from the same model even if
        // setStoreLocation runs meanwhile.
        jp.tallevel.datamodel.StoreLocationWithDistance storeLocation = mStoreLocation;
        java.lang.String storeLocationName = null;
        java.lang.String storeLocationAddress = null;
        int storeLocationDistance = 0;
        java.lang.String storeLocationDistanceText = null;

        // Example: with flags 0x1 or 0x2 set, a distance of 850 gives "850m". A distance of 1234
        // gives 1234/1000.0 = 1.234, which is formatted as "1.2km". Locale.JAPAN keeps the decimal
        // point a dot.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the name, address and distance text all stay null, and the
                // distance stays 0 without being shown.
                if (storeLocation != null) {
                    // read storeLocation.name
                    storeLocationName = storeLocation.getName();
                    // read storeLocation.address
                    storeLocationAddress = storeLocation.getAddress();
                    // read storeLocation.distance
                    storeLocationDistance = storeLocation.getDistance();
                }
                // read storeLocation.distance < 1000 ? distance + "m" : distance / 1000 + "km"
                storeLocationDistanceText = storeLocation == null ? null : ((storeLocationDistance < 1000) ? (storeLocationDistance + "m") : (java.lang.String.format(java.util.Locale.JAPAN, "%.1fkm", storeLocationDistance / 1000.0)));
        }
        // Uses the same mask as the read step, so views are written only in a pass where the
        // values were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, storeLocationDistanceText);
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
