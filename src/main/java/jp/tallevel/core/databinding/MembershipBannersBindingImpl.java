/*
 * Applies a bottom padding to a BannersView root according to a nullable Boolean. Setting
 * bottomPadding, directly or through setVariable, stores the value, marks flag 0x1 dirty and
 * requests a rebind. executeBindings later takes and clears the flags under the lock. When flag
 * 0x1 or the full-refresh flag 0x2 is set, it picks default_margin for true or default_zero_margin
 * otherwise and sets that as the view's bottom padding.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class MembershipBannersBindingImpl extends MembershipBannersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public MembershipBannersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has only the root view, so one slot is enough and no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MembershipBannersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.tallevel.app.ui.banner.BannersView) bindings[0]
            );
        this.membershipBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 still falls within the 0x3 mask, so the
                // next pass reapplies the padding even if a bottomPadding change was pending.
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
        // Only the bottomPadding id is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.bottomPadding == variableId) {
            setBottomPadding((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomPadding(@Nullable Boolean BottomPadding) {
        this.mBottomPadding = BottomPadding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bottomPadding property are notified before the view itself is updated
        // on the scheduled pass.
        notifyPropertyChanged(BR.bottomPadding);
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
            // Taking and clearing the flags in one locked step means a setter that runs after this
            // point marks the flags again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean BottomPadding = mBottomPadding;
        float bannerPadding = 0f;
        boolean BottomPaddingJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(bottomPadding)
                BottomPaddingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(BottomPadding);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: true sets 0x8 and selects default_margin; false, or null unboxed to
                // false, sets 0x4 and selects default_zero_margin.
                if(BottomPaddingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(bottomPadding) ? @dimen/default_margin : @dimen/default_zero_margin
                bannerPadding = BottomPaddingJavaLangBooleanFalse ? membershipBanner.getResources().getDimension(R.dimen.default_margin) : membershipBanner.getResources().getDimension(R.dimen.default_zero_margin);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setPaddingBottom(this.membershipBanner, bannerPadding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomPadding
        flag 1 (0x2L): null
    flag mapping end*/
}
