/*
 * Drives the coupon cell views from a Coupon and a cancel flag, using a bit mask to skip work for
 * inputs that have not changed. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * instance lock, notifies listeners and requests a rebind. Later, executeBindings takes and clears
 * the mask, computes values only for the dirty group and then writes them to the views. Bit 0x1
 * stands for the cancel flag and 0x2 for the coupon. Bit 0x4 is the bit set by invalidateAll,
 * which forces both groups. The constructor calls invalidateAll, so the first pass fills every
 * bound view.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.core.ui.util.BindingUtils;

public class CouponMultipleUseCouponCellBindingImpl extends CouponMultipleUseCouponCellBinding  {

    /**
     * Null because the layout pulls in no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get array slots 8–14; the slots below 8
        // hold the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.right_half, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.first_dotted_line, 11);
        sViewsWithIds.put(R.id.barcode_image, 12);
        sViewsWithIds.put(R.id.dashed_line, 13);
        sViewsWithIds.put(R.id.cancel_button, 14);
    }

    /**
     * mapBindings walks the root and fills an array of 15 slots, indices 0 to 14, matching the
     * highest slot, 14, in sViewsWithIds.
     */
    public CouponMultipleUseCouponCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast in the parent constructor's parameter order. For example,
     * bindings[0] is the root CardView multipleUseLayout and bindings[12] is barcodeImage. The 0
     * passed as the local field count means no observable fields are watched.
     */
    private CouponMultipleUseCouponCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags only on the views at slots 0–7, the ones that carry expressions, once
        // mapBindings has located them.
        this.barcodeLayout.setTag(null);
        this.barcodeText.setTag(null);
        this.cancelLayout.setTag(null);
        this.imageView.setTag(null);
        this.multipleUseLayout.setTag(null);
        this.periodEnd.setTag(null);
        this.periodStart.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x4 overlaps both group masks, 0x5 and 0x6, so the next pass
     * recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit has not yet been taken by executeBindings.
     */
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
     * Dispatches by BR id and returns false for an id this layout does not declare. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isCancelEnabled == variableId) {
            setIsCancelEnabled((java.lang.Boolean) variable);
        }
        else if (BR.coupon == variableId) {
            setCoupon((jp.tallevel.datamodel.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads the
     * new value.
     */
    public void setIsCancelEnabled(@Nullable java.lang.Boolean IsCancelEnabled) {
        this.mIsCancelEnabled = IsCancelEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCancelEnabled);
        super.requestRebind();
    }
    public void setCoupon(@Nullable jp.tallevel.datamodel.Coupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change notification is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying the mask and zeroing it under the lock means a setter running during this pass sets
     * a fresh bit and triggers another pass; its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCancelEnabled = mIsCancelEnabled;
        jp.tallevel.datamodel.Coupon coupon = mCoupon;
        int coreColor1 = 0;
        android.net.Uri coreImagePath1 = null;
        java.lang.CharSequence usablePeriodDateEnd1 = null;
        java.lang.CharSequence usablePeriodDateStart1 = null;
        int coreColor2 = 0;
        int coreVisibility1 = 0;
        int isCancelEnabledViewVISIBLEViewGONE = 0;
        boolean safeUnboxIsCancelEnabled = false;
        java.lang.String title1 = null;
        java.lang.CharSequence couponBarcodeCodeWithTitle = null;
        java.lang.Object coreBarcodeData = null;
        boolean coreBarcodeDataJavaLangNull = false;

        // Mask 0x5 means the cancel flag or a full invalidate. For example, after only
        // setIsCancelEnabled the mask is 0x1: 0x1 & 0x5 is nonzero, so this group runs, while 0x1
        // & 0x6 is zero, so the coupon group below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ViewDataBinding.safeUnbox(isCancelEnabled)
                safeUnboxIsCancelEnabled = ViewDataBinding.safeUnbox(isCancelEnabled);
            // These bits land only in the local copy and are not read again in this method.
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsCancelEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isCancelEnabled ? View.VISIBLE : View.GONE
                isCancelEnabledViewVISIBLEViewGONE = ((safeUnboxIsCancelEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means the coupon changed or a full invalidate was requested.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null coupon, the thumbnail, title and barcode data stay null. The
                // CouponExtKt helpers below still receive the null coupon.
                if (coupon != null) {
                    // read coupon.thumbnail
                    coreImagePath1 = coupon.getThumbnail();
                    // read coupon.title
                    title1 = coupon.getTitle();
                    // read coupon.barcodeData
                    coreBarcodeData = coupon.getBarcodeData();
                }
                // read CouponExtKt.getUsablePeriodDateEnd(coupon)
                usablePeriodDateEnd1 = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateEnd(coupon);
                // read CouponExtKt.getUsablePeriodDateEndColor(coupon)
                coreColor1 = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateEndColor(coupon);
                // read CouponExtKt.getUsablePeriodDateStart(coupon)
                usablePeriodDateStart1 = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateStart(coupon);
                // read CouponExtKt.getCouponBarcodeCodeWithTitle(coupon)
                couponBarcodeCodeWithTitle = jp.tallevel.datamodel.extensions.CouponExtKt.getCouponBarcodeCodeWithTitle(coupon);
                // read CouponExtKt.getUsablePeriodDateStartColor(coupon)
                coreColor2 = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateStartColor(coupon);



                // read coupon.barcodeData != null
                coreBarcodeDataJavaLangNull = (coreBarcodeData) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(coreBarcodeDataJavaLangNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read (coupon.barcodeData != null) ? (View.VISIBLE) : (View.GONE)
            coreVisibility1 = ((coreBarcodeDataJavaLangNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.barcodeLayout.setVisibility(coreVisibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeText, couponBarcodeCodeWithTitle);
            // The thumbnail Uri is passed even when null, for example when the coupon is null.
            BindingUtils.loadImage(this.imageView, coreImagePath1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodEnd, usablePeriodDateEnd1);
            this.periodEnd.setTextColor(coreColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodStart, usablePeriodDateStart1);
            this.periodStart.setTextColor(coreColor2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title1);
        }
        // Mirrors the cancel group above: cancelLayout is VISIBLE only when the unboxed flag is
        // true, and GONE otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cancelLayout.setVisibility(isCancelEnabledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCancelEnabled
        flag 1 (0x2L): coupon
        flag 2 (0x4L): null
        flag 3 (0x8L): coupon.barcodeData != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): coupon.barcodeData != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isCancelEnabled ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isCancelEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
