/*
 * Binds a nullable banner model to one image view. setBanner stores the model, sets dirty bit 0x1
 * and requests a rebind. executeBindings later reads the banner's image URI, turns it into a
 * string and passes it to BindingUtils.loadImage. The dirty-flag field is the state shared by the
 * setter, invalidateAll, hasPendingBindings and executeBindings, and each of them touches it only
 * under the instance lock.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;

public class BannerLayoutBindingImpl extends BannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings is asked for a single slot because the layout's only bound view, the image at
     * index 0, is also the root. With no included layouts and no id-only views, both static tables
     * stay null.
     */
    public BannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.bannerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than OR-ing them. 0x2 is the full-refresh bit, and
                // together with the banner bit 0x1 it forms the 0x3 mask that executeBindings
                // tests, so either a new banner or this call triggers a reload.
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
        if (BR.banner == variableId) {
            setBanner((jp.tallevel.datamodel.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable jp.tallevel.datamodel.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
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
            // Reading and clearing the flags in one locked step keeps a setBanner made during
            // binding from being lost: it sets 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImageToString = null;
        jp.tallevel.datamodel.Banner banner = mBanner;
        android.net.Uri bannerImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a null banner, or a banner whose image is null, leaves the string null.
                // loadImage is still called with null, so the view is refreshed for the empty case
                // too.
                if (banner != null) {
                    // read banner.image
                    bannerImage = banner.getImage();
                }


                if (bannerImage != null) {
                    // read banner.image.toString()
                    bannerImageToString = bannerImage.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.bannerImage, bannerImageToString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
