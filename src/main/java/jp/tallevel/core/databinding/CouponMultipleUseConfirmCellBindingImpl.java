/*
 * Keeps the multiple-use coupon confirmation cell in step with a Coupon by marking pending work in
 * a bit mask and rewriting the views in one pass. setCoupon and invalidateAll set bits under the
 * object's lock and request a rebind. executeBindings takes and clears the mask, reads the
 * coupon's own fields and the values CouponExtKt computes from it, and writes text, colors,
 * selection and visibility to the views. The dashed line, favorite frame and done ribbon are only
 * looked up by id and receive no values here.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Coupon;

public class CouponMultipleUseConfirmCellBindingImpl extends CouponMultipleUseConfirmCellBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions, mapped to slots 9 to 11 of the bindings array;
     * slots 0 to 8 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashed_line, 9);
        sViewsWithIds.put(R.id.fav_button, 10);
        sViewsWithIds.put(R.id.ribbon_done, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Button in slot 7 with no public field; its selected state follows Coupon.favorited.
     */
    @NonNull
    private final Button mboundView7;

    public CouponMultipleUseConfirmCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 0 root frame, 1 image, 2 title, 3 note, 4 start date, 5 and 6 end dates, 7 and
     * 8 buttons; the casts must match it.
     */
    private CouponMultipleUseConfirmCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on each tagged view; setRootTag then links the root view back to
        // this binding.
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.note.setTag(null);
        this.periodEnd.setTag(null);
        this.periodEnd2.setTag(null);
        this.periodStart.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first pass fills every bound view even before setCoupon is
        // called.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2; as the pass tests 0x3, this alone recomputes every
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
     * Accepts only BR.coupon and reports false for any other id; a value of another type fails the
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
     * Stores the item before setting bit 0x1, so the rebind that follows reads the new value;
     * listeners of this binding's coupon property are notified too.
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

    /**
     * No observable fields are tracked, so a field change never requests an update.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setCoupon made while this pass runs sets its bit
        // again and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence couponUsablePeriodDateEnd = null;
        android.net.Uri couponThumbnail = null;
        java.lang.String couponButtonText = null;
        java.lang.CharSequence couponUsablePeriodDateStart = null;
        int couponUsablePeriodDateStartColor = 0;
        java.lang.String couponTitle = null;
        int couponUsableStatusTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMboundView7IsSelected = false;
        int couponUsablePeriodDateEndColor = 0;
        int noteVISIBLENoteGONE = 0;
        boolean couponFavorited = false;
        jp.tallevel.datamodel.Coupon coupon = mCoupon;
        java.lang.String couponUsableStatusText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCouponUsableStatusTextJavaLangObjectNull = false;

        // Runs when the coupon changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null coupon, favorited stays false and title, thumbnail, status and
                // button text stay null; the CouponExtKt values are still computed from the null
                // coupon.
                if (coupon != null) {
                    // read Coupon.favorited
                    couponFavorited = coupon.getFavorited();
                    // read Coupon.thumbnail
                    couponThumbnail = coupon.getThumbnail();
                    // read Coupon.title
                    couponTitle = coupon.getTitle();
                    // read Coupon.usableStatusText
                    couponUsableStatusText = coupon.getUsableStatusText();
                    // read Coupon.buttonText
                    couponButtonText = coupon.getButtonText();
                }
                // read Coupon.usablePeriodDateEnd
                couponUsablePeriodDateEnd = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateEnd(coupon);
                // read Coupon.usablePeriodDateEndColor
                couponUsablePeriodDateEndColor = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateEndColor(coupon);
                // read Coupon.usablePeriodDateStart
                couponUsablePeriodDateStart = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateStart(coupon);
                // read Coupon.usablePeriodDateStartColor
                couponUsablePeriodDateStartColor = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodDateStartColor(coupon);
                // read Coupon.usableStatusTextColor
                couponUsableStatusTextColor = jp.tallevel.datamodel.extensions.CouponExtKt.getUsableStatusTextColor(coupon);

                // read androidx.databinding.ViewDataBinding.safeUnbox(Coupon.favorited)
                androidxDatabindingViewDataBindingSafeUnboxMboundView7IsSelected = androidx.databinding.ViewDataBinding.safeUnbox(couponFavorited);
                // read TextUtils.isEmpty(Coupon.usableStatusText)
                androidxDatabindingViewDataBindingSafeUnboxCouponUsableStatusTextJavaLangObjectNull = android.text.TextUtils.isEmpty(couponUsableStatusText);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxCouponUsableStatusTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(Coupon.usableStatusText) ? View.GONE : View.VISIBLE
                noteVISIBLENoteGONE = ((androidxDatabindingViewDataBindingSafeUnboxCouponUsableStatusTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // All views are rewritten in one block whenever any bit is set;
        // TextViewBindingAdapter.setText skips text equal to the current one.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, couponButtonText);
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.imageView, couponThumbnail);
            this.mboundView7.setSelected(androidxDatabindingViewDataBindingSafeUnboxMboundView7IsSelected);
            // The note shows only for non-empty status text: null or "" gives GONE, while
            // "Available" gives VISIBLE in the color from getUsableStatusTextColor.
            this.note.setVisibility(noteVISIBLENoteGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, couponUsableStatusText);
            this.note.setTextColor(couponUsableStatusTextColor);
            // Both end-date views get the same text and color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodEnd, couponUsablePeriodDateEnd);
            this.periodEnd.setTextColor(couponUsablePeriodDateEndColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodEnd2, couponUsablePeriodDateEnd);
            this.periodEnd2.setTextColor(couponUsablePeriodDateEndColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodStart, couponUsablePeriodDateStart);
            this.periodStart.setTextColor(couponUsablePeriodDateStartColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, couponTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(Coupon.usableStatusText)
        flag 3 (0x8L): TextUtils.isEmpty(Coupon.usableStatusText)
    flag mapping end*/
}
