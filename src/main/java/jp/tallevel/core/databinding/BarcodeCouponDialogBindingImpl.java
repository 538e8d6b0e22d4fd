/*
 * Binds a coupon to the barcode dialog. setCoupon stores it, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the title, both barcodes and their images, builds the
 * code-with-title texts through CouponExtKt, and writes every value into the views in one pass.
 * Whether a member barcode exists decides the visibility of the member barcode row and of both
 * indicators. The dirty-flag field is shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and it is only touched under the instance lock.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class BarcodeCouponDialogBindingImpl extends BarcodeCouponDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression get slots 9 to 12, after the root and the eight
        // expression-bound views in slots 0 to 8. The constructor's casts must use the same
        // numbers.
        sViewsWithIds.put(R.id.dialog_layout, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.border, 11);
        sViewsWithIds.put(R.id.close_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    // state
    private long mDirtyFlags = -1L;
    public BarcodeCouponDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, tag-mapped views at 1 to 8, and id-only views at 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BarcodeCouponDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (jp.tallevel.core.toolkit.view.HorizontalDottedProgressIndicatorView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (jp.tallevel.core.toolkit.view.HorizontalDottedProgressIndicatorView) bindings[5]
            );
        // Clears the tags mapBindings used to locate each expression-bound view. The id-only views
        // in slots 9 to 12 are not listed.
        this.barcodeImage.setTag(null);
        this.barcodeText.setTag(null);
        // The root FrameLayout and the LinearLayout in slot 6 have no public field, so they are
        // kept privately. Slot 6 is the row whose visibility follows the member barcode.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.memberBarcodeImage.setTag(null);
        this.memberBarcodeText.setTag(null);
        this.oneRowIndicator.setTag(null);
        this.titleTextView.setTag(null);
        this.twoRowsIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the coupon bit 0x1 it forms the 0x3
                // mask, so this call forces every view to be rewritten even when no coupon has
                // been set.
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
        synchronized(this) {
            // Copying and clearing the flags together under the lock keeps a setCoupon made during
            // binding from being lost: it sets 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.Coupon coupon = mCoupon;
        java.lang.String titleCoupon = null;
        android.net.Uri memberImage = null;
        jp.tallevel.datamodel.CouponContent.Barcode memberBarcode = null;
        jp.tallevel.datamodel.CouponContent.Barcode barcode = null;
        java.lang.CharSequence couponBarcodeCodeWithTitle = null;
        int couponBarcodeError = 0;
        java.lang.CharSequence memberBarcodeCodeWithTitle = null;
        android.net.Uri couponImage = null;
        int memberBarcodeError = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null coupon leaves the title and both barcodes null, so the views are bound to
                // empty values rather than skipped.
                if (coupon != null) {
                    // read coupon.title
                    titleCoupon = coupon.getTitle();
                    // read coupon.memberBarcode
                    memberBarcode = coupon.getMemberBarcode();
                    // read coupon.barcode
                    barcode = coupon.getBarcode();
                }


                // read jp.tallevel.datamodel.extensions.CouponExtKt.getMemberCodeWithTitle(coupon)
                memberBarcodeCodeWithTitle = jp.tallevel.datamodel.extensions.CouponExtKt.getMemberCodeWithTitle(coupon);
                // read jp.tallevel.datamodel.extensions.CouponExtKt.getCouponBarcodeCodeWithTitle(coupon)
                couponBarcodeCodeWithTitle = jp.tallevel.datamodel.extensions.CouponExtKt.getCouponBarcodeCodeWithTitle(coupon);


                if (memberBarcode != null) {
                    // read coupon.memberBarcode.image
                    memberImage = memberBarcode.getImage();
                }
            // read coupon.memberBarcode == null
            boolean couponMemberBarcodeNull = memberBarcode == null;
            // read coupon.memberBarcode != null
            boolean couponMemberBarcodeNotNull = memberBarcode != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(couponMemberBarcodeNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(couponMemberBarcodeNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read coupon.memberBarcode == null ? View.VISIBLE : View.GONE
            couponBarcodeError = (couponMemberBarcodeNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read coupon.memberBarcode != null ? View.VISIBLE : View.GONE
            memberBarcodeError = (couponMemberBarcodeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


                // The image is read only after the null check, so a missing coupon barcode passes
                // a null URI to loadImage.
                if (barcode != null) {
                    // read coupon.barcode.image
                    couponImage = barcode.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both fit adapters and both loadImage calls can receive null values when the coupon
            // or one of its barcodes is missing.
            jp.tallevel.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter.barcodeImageFitLayout(this.barcodeImage, barcode);
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.barcodeImage, couponImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeText, couponBarcodeCodeWithTitle);
            // The slot 6 row and twoRowsIndicator share memberBarcodeError, while oneRowIndicator
            // takes the opposite value, so exactly one of the two indicators is visible.
            this.mboundView6.setVisibility(memberBarcodeError);
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.memberBarcodeImage, memberImage);
            jp.tallevel.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter.barcodeQrImageOnlyFitLayout(this.memberBarcodeImage, memberBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberBarcodeText, memberBarcodeCodeWithTitle);
            this.oneRowIndicator.setVisibility(couponBarcodeError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleCoupon);
            this.twoRowsIndicator.setVisibility(memberBarcodeError);
        }
    }
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag 2 (0x4L): coupon.memberBarcode == null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): coupon.memberBarcode == null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): coupon.memberBarcode != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): coupon.memberBarcode != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
