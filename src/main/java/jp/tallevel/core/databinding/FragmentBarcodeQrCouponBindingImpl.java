/*
 * Implements the coupon barcode binding: it locates all fifteen views of the layout once, then
 * copies the coupon and button label into them whenever work is marked as pending. Setters and
 * invalidateAll only raise bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the object lock, then writes only to the views whose
 * inputs changed. Coupon-driven views are recomputed together from one read of mCoupon, while the
 * button label is handled on its own.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.extensions.CouponExtKt;

public class FragmentBarcodeQrCouponBindingImpl extends FragmentBarcodeQrCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 14 of the array built by mapBindings. The remaining slots, 0 to
     * 9, hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.note_text_view, 11);
        sViewsWithIds.put(R.id.count_down_textview, 12);
        sViewsWithIds.put(R.id.barcode_image, 13);
        sViewsWithIds.put(R.id.member_barcode_image, 14);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    /**
     * Bit 0x1 means the coupon changed, 0x2 means the button label changed, and 0x4 means a full
     * refresh. The field starts with all bits set, and the constructor's invalidateAll narrows it
     * to 0x4, so the first binding pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentBarcodeQrCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the slot count, one per view index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentBarcodeQrCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange never has a case to
        // handle. Each slot is cast to the type its position must hold, so a layout whose views
        // don't match throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (jp.tallevel.core.toolkit.view.HorizontalDottedProgressIndicatorView) bindings[1]
                , (android.widget.Button) bindings[9]
        );
        // Tags are cleared once the views sit in the array; setRootTag then ties the root view
        // back to this binding.
        this.barcodeText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.memberBarcodeText.setTag(null);
        this.timeLimitLayout.setTag(null);
        this.twoRowsIndicator.setTag(null);
        this.useButton.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views reflect the current values, which are null until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending coupon or label bit. 0x4 alone
            // already selects both update blocks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and true again after any setter
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.coupon and BR.button_label are the only ids this binding accepts. A value of the
        // wrong class makes the cast throw ClassCastException, and any other id returns false with
        // nothing stored.
        if (BR.coupon == variableId) {
            setCoupon((jp.tallevel.datamodel.Coupon) variable);
        } else if (BR.button_label == variableId) {
            setButtonLabel((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable jp.tallevel.datamodel.Coupon Coupon) {
        // Stores the value before raising bit 0x1, then notifies listeners and requests a rebind.
        // No view is touched here.
        this.mCoupon = Coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    public void setButtonLabel(@Nullable java.lang.String ButtonLabel) {
        this.mButtonLabel = ButtonLabel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.button_label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs after this point raises
            // its bit afresh and requests its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence memberCodeTitle = null;
        jp.tallevel.datamodel.CouponContent.TimeLimit couponTimeLimite = null;
        java.lang.CharSequence couponCodeTitle = null;
        java.lang.String timeLimitText = null;
        jp.tallevel.datamodel.Coupon coupon = mCoupon;
        jp.tallevel.datamodel.BarcodeData memberBarcodeData = null;
        int timeLimitLayoutViewVISIBLEViewGONE = 0;
        boolean memberCodeBoolean = false;
        boolean couponTimeLimiteBoolean = false;
        int twoRowsIndicatorViewGONEViewVISIBLE = 0;
        int memberBarcodeCodeViewVISIBLEViewGONE = 0;
        jp.tallevel.membership.domain.model.BarcodeType memberbarcodeDataTypeCocosTwoDBarcodeQR = null;
        jp.tallevel.membership.domain.model.BarcodeType barcodeType = null;
        jp.tallevel.datamodel.BarcodeData barcodeData = null;
        java.lang.String buttonLabel = mButtonLabel;

        // Mask 0x5 covers a coupon change or a full refresh. With a null coupon, every value read
        // from it stays null, yet both CouponExtKt helpers are still called with null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (coupon != null) {
                // read coupon.getMemberBarcodeData()
                memberBarcodeData = coupon.getMemberBarcodeData();
                // read coupon.getTimeLimit()
                couponTimeLimite = coupon.getTimeLimit();
                // read coupon.getBarcodeData()
                barcodeData = coupon.getBarcodeData();
            }
            // read CouponExtKt.getMemberCodeWithTitle(coupon)
            memberCodeTitle = CouponExtKt.getMemberCodeWithTitle(coupon);
            // read CouponExtKt.getCouponBarcodeCodeWithTitle(coupon)
            couponCodeTitle = CouponExtKt.getCouponBarcodeCodeWithTitle(coupon);


            // read memberBarcodeData != null
            memberCodeBoolean = (memberBarcodeData) != (null);
            // read couponTimeLimite != null
            couponTimeLimiteBoolean = (couponTimeLimite) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (memberCodeBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponTimeLimiteBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (!couponTimeLimiteBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            if (couponTimeLimite != null) {
                // read coupon.timeLimit.text
                timeLimitText = couponTimeLimite.getText();
            }

            if (memberBarcodeData != null) {
                // read memberBarcodeData.type
                memberbarcodeDataTypeCocosTwoDBarcodeQR = memberBarcodeData.getType();
            }
            // read ((memberBarcodeData) != (null)) ? View.VISIBLE : View.GONE
            memberBarcodeCodeViewVISIBLEViewGONE = memberCodeBoolean ? View.VISIBLE : View.GONE;
            // Example: a coupon with a non-null time limit shows timeLimitLayout and hides
            // twoRowsIndicator. With no time limit, or no coupon at all, the indicator shows and
            // the layout is gone.
            timeLimitLayoutViewVISIBLEViewGONE = couponTimeLimiteBoolean ? View.VISIBLE : View.GONE;
            twoRowsIndicatorViewGONEViewVISIBLE = couponTimeLimiteBoolean ? View.GONE : View.VISIBLE;

            if (barcodeData != null) {
                // read barcodeData.type
                barcodeType = barcodeData.getType();
            }
        }

        // Every coupon-driven view is written in this one block. The time-limit text, both barcode
        // captions, the layout fits for each barcode type and the member barcode visibility
        // therefore come from the same coupon snapshot.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeText, couponCodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeLimitText);
            // barcodeType is null when the coupon or its barcode data is null, and that null is
            // passed to the adapter as is.
            jp.tallevel.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter.couponDetailBarcodeMarginFitLayout(this.mboundView4, barcodeType);
            // mboundView6 and mboundView7 share one visibility: both are visible only when the
            // coupon has member barcode data.
            mboundView6.setVisibility(memberBarcodeCodeViewVISIBLEViewGONE);
            mboundView7.setVisibility(memberBarcodeCodeViewVISIBLEViewGONE);
            jp.tallevel.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter.couponDetailBarcodeMarginFitLayout(this.mboundView7, memberbarcodeDataTypeCocosTwoDBarcodeQR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberBarcodeText, memberCodeTitle);
            this.timeLimitLayout.setVisibility(timeLimitLayoutViewVISIBLEViewGONE);
            this.twoRowsIndicator.setVisibility(twoRowsIndicatorViewGONEViewVISIBLE);
        }
        // Mask 0x6 covers a label change or a full refresh, so changing only the label leaves
        // every coupon view untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useButton, buttonLabel);
        }
    }
}
