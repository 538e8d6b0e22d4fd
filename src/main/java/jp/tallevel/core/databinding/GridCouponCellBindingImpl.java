/*
 * Renders a Coupon into a grid cell. setCoupon stores the coupon, sets dirty bit 0x1 and requests
 * a rebind. executeBindings reads the title, thumbnail, status text, status and multiple value
 * from the coupon. It also takes the period start and end texts, their colors and the status text
 * color from CouponExtKt, then writes everything to the views in one pass. Visibility comes from
 * three tests: the note hides when the status text is empty, the done ribbon shows only for
 * USED_IN_TODAY, and the multiple-use label shows when multiple is non-null. The dirty bits are
 * swapped under the object's lock, so setter calls made during binding are kept for the next pass.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.extensions.CouponExtKt;

public class GridCouponCellBindingImpl extends GridCouponCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        sViewsWithIds = new android.util.SparseIntArray();
        // The dashed line and favourite button have no binding and take slots 8 and 9. Slots 0 to
        // 7 are filled from the tagged views.
        sViewsWithIds.put(R.id.dashed_line, 8);
        sViewsWithIds.put(R.id.fav_button, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bit 0x1 means the coupon changed and 0x2 means a full rebind. invalidateAll in the
     * constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    public GridCouponCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, for indices 0 to 9 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GridCouponCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        // The root FrameLayout is not exposed by the base class, so it is kept here privately.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multipleUseButton.setTag(null);
        this.note.setTag(null);
        this.periodEnd2.setTag(null);
        this.periodStart.setTag(null);
        this.ribbonDone.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first bind runs with a null coupon, which hides the note, ribbon and multiple-use
        // label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so earlier bits are simply overwritten.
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
        // Other ids return false and are ignored. A non-Coupon argument for this id fails the
        // cast.
        if (BR.coupon == variableId) {
            setCoupon((jp.tallevel.datamodel.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable jp.tallevel.datamodel.Coupon Coupon) {
        // The field is written before the dirty bit, so the rebind reads the new coupon.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it in one locked step means a concurrent setCoupon
            // re-marks the bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.Coupon coupon = mCoupon;
        java.lang.Object couponGetMultiple = null;
        jp.tallevel.datamodel.UsableStatus couponGetUsableStatus = null;
        boolean couponGetMultipleJavaLangObjectNull = false;
        android.net.Uri couponGetThumbnail = null;
        int couponGetUsablePeriodDateEndColor = 0;
        int ribbonDoneViewVISIBLEViewGONE = 0;
        java.lang.CharSequence couponGetUsablePeriodDateEnd = null;
        java.lang.CharSequence couponGetUsablePeriodDateStart = null;
        java.lang.String couponGetTitle = null;
        int couponGetUsableStatusTextColor = 0;
        java.lang.String couponGetUsableStatusText = null;
        int couponGetUsablePeriodDateStartColor = 0;
        int couponGetMultipleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean androidTextTextUtilsIsEmptyCouponGetUsableStatusText = false;
        boolean couponGetUsableStatusJpMgreDatamodelUsableStatusUSEDINTODAY = false;
        int noteVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon the five values read here stay null. The CouponExtKt helpers
                // below are still called, receiving the null coupon.
                if (coupon != null) {
                    // read coupon.multiple
                    couponGetMultiple = coupon.getMultiple();
                    // read coupon.thumbnail
                    couponGetThumbnail = coupon.getThumbnail();
                    // read coupon.title
                    couponGetTitle = coupon.getTitle();
                    // read coupon.usableStatusText
                    couponGetUsableStatusText = coupon.getUsableStatusText();
                    // read coupon.usableStatus
                    couponGetUsableStatus = coupon.getUsableStatus();
                }


                // read CouponExtKt.getUsablePeriodDateEnd(coupon)
                couponGetUsablePeriodDateEnd = CouponExtKt.getUsablePeriodDateEnd(coupon);
                // read CouponExtKt.getUsablePeriodDateEndColor(coupon)
                couponGetUsablePeriodDateEndColor = CouponExtKt.getUsablePeriodDateEndColor(coupon);
                // read CouponExtKt.getUsablePeriodDateStart(coupon)
                couponGetUsablePeriodDateStart = CouponExtKt.getUsablePeriodDateStart(coupon);
                // read CouponExtKt.getUsablePeriodDateStartColor(coupon)
                couponGetUsablePeriodDateStartColor = CouponExtKt.getUsablePeriodDateStartColor(coupon);
                // read CouponExtKt.getUsableStatusTextColor(coupon)
                couponGetUsableStatusTextColor = CouponExtKt.getUsableStatusTextColor(coupon);


                // read coupon.multiple != null
                couponGetMultipleJavaLangObjectNull = (couponGetMultiple) != (null);
                // read android.text.TextUtils.isEmpty(coupon.usableStatusText)
                androidTextTextUtilsIsEmptyCouponGetUsableStatusText = android.text.TextUtils.isEmpty(couponGetUsableStatusText);
                // read coupon.usableStatus == UsableStatus.USED_IN_TODAY
                couponGetUsableStatusJpMgreDatamodelUsableStatusUSEDINTODAY = (couponGetUsableStatus) == (jp.tallevel.datamodel.UsableStatus.USED_IN_TODAY);
            if((dirtyFlags & 0x3L) != 0) {
                if(couponGetMultipleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyCouponGetUsableStatusText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(couponGetUsableStatusJpMgreDatamodelUsableStatusUSEDINTODAY) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidTextTextUtilsIsEmptyCouponGetUsableStatusText ? View.GONE : View.VISIBLE
                noteVISIBLEGONE = ((androidTextTextUtilsIsEmptyCouponGetUsableStatusText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read couponGetUsableStatusJpMgreDatamodelUsableStatusUSEDINTODAY ? View.VISIBLE : View.GONE
                ribbonDoneViewVISIBLEViewGONE = ((couponGetUsableStatusJpMgreDatamodelUsableStatusUSEDINTODAY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read couponGetMultipleJavaLangObjectNull ? View.VISIBLE : View.GONE
                couponGetMultipleJavaLangObjectNullViewVISIBLEViewGONE = ((couponGetMultipleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Every view is rewritten together, whether only the coupon changed (0x1) or a full rebind
        // was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail Uri may be null, for example when no coupon is set.
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.imageView, couponGetThumbnail);
            // Any non-null multiple value shows the label, whatever its content. For a null
            // coupon, multiple stays null and the label is GONE.
            this.multipleUseButton.setVisibility(couponGetMultipleJavaLangObjectNullViewVISIBLEViewGONE);
            // Example: status text null or "" gives GONE, while " " gives VISIBLE, because
            // TextUtils.isEmpty only checks for null or zero length.
            this.note.setVisibility(noteVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, couponGetUsableStatusText);
            // The color is applied even while the note is hidden, so it is already correct when
            // the note shows again.
            this.note.setTextColor(couponGetUsableStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodEnd2, couponGetUsablePeriodDateEnd);
            this.periodEnd2.setTextColor(couponGetUsablePeriodDateEndColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodStart, couponGetUsablePeriodDateStart);
            this.periodStart.setTextColor(couponGetUsablePeriodDateStartColor);
            // Example: status USED_IN_TODAY gives VISIBLE. Any other status, or a null coupon
            // (status null), gives GONE.
            this.ribbonDone.setVisibility(ribbonDoneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, couponGetTitle);
        }
    }

    /**
     * Nothing inside the coupon is observed, so changes to its properties show only after
     * setCoupon or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
