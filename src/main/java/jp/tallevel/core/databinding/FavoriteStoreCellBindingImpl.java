/*
 * Fills one favorite store row from a FavoriteStoreViewModel. The checkbox gets the model's
 * selected flag, and three text views get the wrapped FavoriteStore's name, address and status
 * text; the status view is hidden when its text is empty. setStore and invalidateAll set bits in
 * mDirtyFlags under the lock and ask for a rebind. executeBindings takes and clears the bits,
 * reads every value first, then writes all views in one batch. The model is not observed, so a
 * change inside it appears only after setStore or invalidateAll is called again.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FavoriteStoreCellBindingImpl extends FavoriteStoreCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because every child here is found by binding tag rather than by id.
        // Slot 0 is the root LinearLayout, slot 1 the checkbox, and slots 2 to 4 the name, address
        // and status text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FavoriteStoreCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FavoriteStoreCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binding tags are cleared once mapping is done; from then on only the root links to this
        // binding, through setRootTag.
        this.check.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        if (BR.store == variableId) {
            setStore((jp.tallevel.store.domain.model.FavoriteStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable jp.tallevel.store.domain.model.FavoriteStoreViewModel Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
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
        jp.tallevel.store.domain.model.FavoriteStoreViewModel store = mStore;
        jp.tallevel.datamodel.FavoriteStore storeFavoriteStore = null;
        // These defaults apply when store or its favoriteStore is null: the texts stay null, the
        // box is unchecked, and the visibility is then computed from a null status.
        boolean storeIsSelected = false;
        java.lang.String storeFavoriteStoreName = null;
        java.lang.String storeFavoriteStoreAddress = null;
        java.lang.String storeFavoriteStoreStatusText = null;
        int storeStatusTextVisibility = 0;

        // Bit 0x1 comes from setStore and 0x2 from invalidateAll. Either bit redoes every read,
        // because all the views depend on the one variable.
        if ((dirtyFlags & 0x3L) != 0) {

                if (store != null) {
                    // read store.favoriteStore
                    storeFavoriteStore = store.getFavoriteStore();
                    // read store.selected
                    storeIsSelected = store.isSelected();
                }

                // A non-null store with a null favoriteStore still supplies the selected flag, but
                // all three texts stay null.
                if (storeFavoriteStore != null) {
                    // read store.favoriteStore.name
                    storeFavoriteStoreName = storeFavoriteStore.getName();
                    // read store.favoriteStore.address
                    storeFavoriteStoreAddress = storeFavoriteStore.getAddress();
                    // read store.favoriteStore.statusText
                    storeFavoriteStoreStatusText = storeFavoriteStore.getStatusText();
                }

                // read android.text.TextUtils.isEmpty(store.favoriteStore.statusText) ? View.GONE : View.VISIBLE
                storeStatusTextVisibility = android.text.TextUtils.isEmpty(storeFavoriteStoreStatusText) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, storeIsSelected);
            // This class only writes the checkbox; it sets no listener and never reads the checked
            // state back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storeFavoriteStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storeFavoriteStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storeFavoriteStoreStatusText);
            // For example, a null or empty status text gives GONE and removes that view from the
            // row, while any non-empty text gives VISIBLE.
            this.mboundView4.setVisibility(storeStatusTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
