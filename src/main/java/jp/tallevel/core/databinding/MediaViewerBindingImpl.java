/*
 * Shows how many media entries a MediaVieweeModel holds, as text in the image count view.
 * setViewee stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears those flags, reads the media list size with null checks, and writes that count
 * as a string. All other views are only mapped into fields.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class MediaViewerBindingImpl extends MediaViewerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These seven views are found by id and take indexes 2 to 8, with the root at 0 and the
        // count text, the only bound view, at 1.
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.contentPhoto, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.mediaInfo, 6);
        sViewsWithIds.put(R.id.closeBtn, 7);
        sViewsWithIds.put(R.id.imageCount, 8);
    }
    // views
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

    public MediaViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array for indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MediaViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (jp.tallevel.app.ui.mediaviewer.MediaViewPager) bindings[5]
            );
        this.imageCountText.setTag(null);
        // The root is a DrawerLayout with no public field in the parent, so it is kept in this
        // private one.
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 refresh bit, which is inside the 0x3 mask, so the count text
                // is rewritten.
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
        // Only BR.viewee is handled; any other id returns false.
        if (BR.viewee == variableId) {
            setViewee((jp.tallevel.app.domain.model.MediaVieweeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewee(@Nullable jp.tallevel.app.domain.model.MediaVieweeModel Viewee) {
        this.mViewee = Viewee;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh set alongside the model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewee);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under one lock so a concurrent setViewee sets a fresh bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewGetMediaSize = 0;
        java.lang.String viewGetMediaSizeInt0 = null;
        jp.tallevel.app.domain.model.MediaVieweeModel viewee = mViewee;
        java.util.List viewGetMedia = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null viewee leaves the media list null, which is counted as zero below.
            if (viewee != null) {
                // read viewee.getMedia()
                viewGetMedia = viewee.getMedia();
            }


            // read viewee.getMedia().size()
            viewGetMediaSize = viewGetMedia != null ? viewGetMedia.size() : 0;
            // read String.valueOf(viewee.getMedia().size())
            viewGetMediaSizeInt0 = java.lang.String.valueOf(viewGetMediaSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCountText, viewGetMediaSizeInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
