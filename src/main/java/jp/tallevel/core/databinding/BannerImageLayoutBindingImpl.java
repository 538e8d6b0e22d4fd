/*
 * Concrete binding that shows a banner's image. setBanner stores the banner, sets dirty bit 0x1,
 * notifies observers and schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock. If either bit is set, it turns the banner's image Uri
 * into a string and hands it to BindingUtils.loadImage, which runs on each rebind after a change.
 */
package jp.tallevel.core.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.ui.banner.BannerContainer;
import jp.tallevel.core.BR;
import jp.tallevel.core.ui.util.BindingUtils;
import jp.tallevel.datamodel.Banner;

public class BannerImageLayoutBindingImpl extends BannerImageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table, so mapBindings locates both views by the binding tags the layout gave them.
        sViewsWithIds = null;
    }

    public BannerImageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root container, 1 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (BannerContainer) bindings[0]
            );
        // Clears the layout tags that mapBindings used to find these views, then setRootTag stores
        // this binding on the root.
        this.bannerImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings loads the image, even before any banner is
        // set.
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
        // Only BR.banner is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.banner == variableId) {
            setBanner((Banner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // Bit 0x1 means the banner changed. It is ORed so a pending 0x2 from invalidateAll is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that BR.banner changed, before the rebind runs.
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setBanner that lands mid-run
        // sets a fresh bit and triggers a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner banner = mBanner;
        String bannerImageString = null;
        Uri bannerImageGetImage = null;

        // Mask 0x3 covers both the banner bit and the invalidate-all bit. For example, after
        // setBanner alone dirtyFlags is 0x1, 0x1 & 0x3 is 1, and the image is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {

                // read banner != null
                boolean bannerJavaLangObjectNull = false;
                // read banner
                Banner banner1 = mBanner;
                // read banner.image
                Uri bannerImageGetImage1 = null;
                // read banner != null ? banner.getImage() : null
                Uri bannerImageGetImage2 = null;

                // read banner != null
                bannerJavaLangObjectNull = (banner) != (null);
            // A null banner leaves the Uri null, so no getImage call is made on null.
            if (bannerJavaLangObjectNull) {

                    // read banner.image
                    bannerImageGetImage1 = banner1.getImage();

                    bannerImageGetImage2 = bannerImageGetImage1;
            }
                    bannerImageGetImage = bannerImageGetImage2;

                // A missing image leaves bannerImageString null, and that null is still passed to
                // loadImage.
                if (bannerImageGetImage != null) {
                    // read banner.image.toString()
                    bannerImageString = bannerImageGetImage.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the computation above, so the image view gets the value
            // computed in this pass.
            BindingUtils.loadImage(this.bannerImage, bannerImageString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
