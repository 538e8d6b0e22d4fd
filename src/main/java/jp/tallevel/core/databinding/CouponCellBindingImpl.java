/*
 * Keeps the coupon cell views in step with a Coupon by marking pending work in a bit mask and
 * rewriting the views in one pass. setCoupon and invalidateAll set bits under the object's lock
 * and request a rebind. executeBindings takes and clears the mask, reads the thumbnail, label,
 * title and usable period, and writes them to the views. It hides the used label when the coupon
 * has no label text.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Coupon;

public class CouponCellBindingImpl extends CouponCellBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids of the container and time views, which have no binding expressions, mapped to slots 5
     * and 6 of the bindings array; slots 0 to 4 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.time, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CouponCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, kept privately as mboundView0 since it has no public field;
     * the casts must follow the slot order.
     */
    private CouponCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the binding tags once the views are found; setRootTag then links the root view
        // back to this binding.
        this.date.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.used.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first pass fills the views even if setCoupon is never called.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2 alone; since the pass tests 0x3, this recomputes every
     * value from mCoupon.
     */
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

    /**
     * Returns true only for BR.coupon; other ids are ignored, and a non-Coupon value fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.coupon == variableId) {
            setCoupon((Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1 so the requested rebind reads it, then notifies
     * listeners of this binding's coupon property.
     */
    @Override
    public void setCoupon(@Nullable Coupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and reset under the lock, so a setCoupon during the pass sets its bit again for a
        // later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri couponThumbnail = null;
        java.lang.String couponLabelText = null;
        java.lang.CharSequence couponUsablePeriod = null;
        java.lang.String couponTitle = null;
        jp.tallevel.datamodel.Coupon coupon = mCoupon;
        boolean couponLabelTextJavaLangObjectNull = false;

        // Runs when the coupon changed (0x1) or everything was invalidated (0x2); with a null
        // coupon, thumbnail, label and title stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (coupon != null) {
                    // read Coupon.thumbnail
                    couponThumbnail = coupon.getThumbnail();
                    // read Coupon.labelText
                    couponLabelText = coupon.getLabelText();
                    // read Coupon.title
                    couponTitle = coupon.getTitle();
                }
                // read Coupon.usablePeriod
                couponUsablePeriod = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriod(coupon);

            // read Coupon.labelText == null
            couponLabelTextJavaLangObjectNull = (couponLabelText) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (couponLabelTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, couponUsablePeriod);
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.imageView, couponThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, couponTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.used, couponLabelText);
            // The used label shows only with label text: labelText "Used" gives VISIBLE with that
            // text, while null gives GONE.
            this.used.setVisibility(((couponLabelTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag 2 (0x4L): Coupon.labelText != null
        flag 3 (0x8L): Coupon.labelText == null
    flag mapping end*/
}
