/*
 * Shows a page's image full screen. setPage stores a PageImageItem, sets dirty bit 0x1, notifies
 * listeners and requests a rebind, and executeBindings later reads only the image resource into
 * the TopCropImageView. The views are located by tag. The included walkthrough_blank_view binding
 * in mboundView0 shares this binding's invalidation, pending check, lifecycle owner and execution
 * pass. invalidateAll sets bit 0x2 to request a full refresh.
 */
package jp.tallevel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.walkthrough.kotlin.domain.model.PageImageItem;

public class FragmentAppImageFullscreenBindingImpl extends FragmentAppImageFullscreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the container at 0 and the image at 1 are tagged views, and the included
        // layout placed under the container fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"walkthrough_blank_view"},
            new int[] {2},
            new int[] {jp.tallevel.app.R.layout.walkthrough_blank_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final WalkthroughBlankViewBinding mboundView0;

    public FragmentAppImageFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the two tagged views plus the include slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAppImageFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.tallevel.core.toolkit.view.TopCropImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags were only needed for mapping and are cleared once the views are held.
        this.appealimage.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (jp.tallevel.app.databinding.WalkthroughBlankViewBinding) bindings[2];
        // Makes the include a child of this binding before the first invalidation reaches it.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests 0x3, so a full refresh still rereads
                // page.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 is the only one accepted, matching the id setPage notifies with. Other ids return
        // false.
        if (25 == variableId) {
            setPage((PageImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable PageImageItem Page) {
        // Stored before the bit is set, so a pass triggered by the bit reads the new item.
        // Re-setting the same item still causes a rebind.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock, so a setPage during the pass leaves a new bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageImageItem page = mPage;
        int pageImage = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null page leaves pageImage at 0, and that 0 is still pushed to the view.
                if (page != null) {
                    // read page.image
                    pageImage = page.getImage();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever page changed or a full refresh was requested. How resource 0 is
            // handled is left to BindingUtils.setImageResource.
            jp.tallevel.core.ui.util.BindingUtils.setImageResource(this.appealimage, pageImage);
        }
        // The include gets its pass at the end of every call, regardless of which bits were set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
