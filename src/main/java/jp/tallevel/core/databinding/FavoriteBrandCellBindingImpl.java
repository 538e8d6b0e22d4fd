/*
 * Renders one favorite brand cell from a FavoriteBrandViewModel: the name text, the checkbox
 * state, and the image's visibility and source. setBrand stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock. When 0x1 or 0x2
 * is set it first derives every value, then applies them all together. The image null test drives
 * both whether the image is shown and what string loadImage receives.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.brand.domain.model.FavoriteBrandViewModel;
import jp.tallevel.core.BR;
import jp.tallevel.core.ui.util.BindingUtils;

public class FavoriteBrandCellBindingImpl extends FavoriteBrandCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: the count of 4 covers slots 0 to 3, the root FrameLayout and the three
        // views that receive values.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FavoriteBrandCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteBrandCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // All four captured views have their tags cleared before setRootTag links the root to this
        // binding.
        this.brandName.setTag(null);
        this.check.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; with it set, every view is rewritten even if no
                // brand was ever set.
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
        // Only BR.brand is handled; any other id returns false, and a value of the wrong type
        // fails at the cast.
        if (BR.brand == variableId) {
            setBrand((FavoriteBrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable FavoriteBrandViewModel Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            // OR keeps a pending full refresh along with the new brand bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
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
        jp.tallevel.brand.domain.model.FavoriteBrandViewModel Brand = mBrand;
        // These defaults are what a null brand produces: name null, checkbox unchecked, image
        // hidden.
        int imageVISIBLEGONE = 0;
        java.lang.String brandFavoriteBrandName = null;
        boolean brandIsSelected = false;
        jp.tallevel.datamodel.Brand brandFavoriteBrand = null;
        android.net.Uri brandFavoriteBrandImage = null;
        java.lang.String brandFavoriteBrandImageToString = null;
        boolean brandImageNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves brandFavoriteBrand null and brandIsSelected false.
                if (Brand != null) {
                    // read Brand.favoriteBrand
                    brandFavoriteBrand = Brand.getFavoriteBrand();
                    // read Brand.selected
                    brandIsSelected = Brand.isSelected();
                }


                // A null brand leaves both the name and the image URI null.
                if (brandFavoriteBrand != null) {
                    // read Brand.favoriteBrand.name
                    brandFavoriteBrandName = brandFavoriteBrand.getName();
                    // read Brand.favoriteBrand.image
                    brandFavoriteBrandImage = brandFavoriteBrand.getImage();
                }


                // read Brand.favoriteBrand.image == null
                brandImageNull = (brandFavoriteBrandImage) == (null);
            // Bits 0x8 (image null) and 0x4 (image present) go only into the local copy;
            // mDirtyFlags was already cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(brandImageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // toString runs only for a non-null URI, so a missing image never causes a null
                // dereference here.
                if (brandFavoriteBrandImage != null) {
                    // read Brand.favoriteBrand.image.toString()
                    brandFavoriteBrandImageToString = brandFavoriteBrandImage.toString();
                }

                // read Brand.favoriteBrand.image == null ? View.GONE : View.VISIBLE
                imageVISIBLEGONE = brandImageNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, brandFavoriteBrandName);
            // An unselected or null model leaves the checkbox unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, brandIsSelected);
            this.image.setVisibility(imageVISIBLEGONE);
            // The null test repeats here, so a missing image passes null to loadImage; otherwise
            // the URI string is passed.
            BindingUtils.loadImage(this.image, brandImageNull ? null : brandFavoriteBrandImageToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): null
    flag mapping end*/
}
