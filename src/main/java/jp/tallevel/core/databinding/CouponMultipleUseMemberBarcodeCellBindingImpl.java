/*
 * Fills the member barcode cell from a CouponMultipleConfirmation, using a dirty bit mask to
 * decide when views need rewriting. setConfirmation stores the value, sets bit 0x1 under the
 * instance lock, notifies and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the mask, reads the barcode data and time limit, and then sets text and
 * visibility. The member barcode image and text show only when barcode data exists.
 * timeLimitLayout and twoRowsIndicator get opposite visibilities, so exactly one of them shows.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class CouponMultipleUseMemberBarcodeCellBindingImpl extends CouponMultipleUseMemberBarcodeCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the countdown view has an id and no expression, so it takes slot 6; the views with
        // expressions use slots 0–5.
        sViewsWithIds.put(R.id.count_down_textview, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public CouponMultipleUseMemberBarcodeCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[6] becomes countDownTextview and bindings[0] the root multipleUseLayout.
     * bindings[4] is cast separately into mboundView4.
     */
    private CouponMultipleUseMemberBarcodeCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (jp.tallevel.core.toolkit.view.HorizontalDottedProgressIndicatorView) bindings[5]
            );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Clears tags on the views at slots 0–5, the ones that carry expressions.
        this.mboundView4.setTag(null);
        this.memberBarcodeImage.setTag(null);
        this.memberBarcodeText.setTag(null);
        this.multipleUseLayout.setTag(null);
        this.timeLimitLayout.setTag(null);
        this.twoRowsIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, which overlaps the group mask 0x3, so the next pass recomputes and rewrites
     * every bound view.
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
     * Only BR.confirmation is recognised; any other id returns false and leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.confirmation == variableId) {
            setConfirmation((jp.tallevel.datamodel.CouponMultipleConfirmation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so the next pass reads the new value.
     */
    public void setConfirmation(@Nullable jp.tallevel.datamodel.CouponMultipleConfirmation Confirmation) {
        this.mConfirmation = Confirmation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmation);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a concurrent setter triggers a further pass
     * instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.CouponMultipleConfirmation confirmation = mConfirmation;
        int confirmationMemberBarcodeDataJavaLangNullViewVISIBLEViewGONE = 0;
        int confirmationTimeLimitJavaLangNullViewVISIBLEViewGONE = 0;
        int confirmationTimeLimitJavaLangNullViewGONEViewVISIBLE = 0;
        java.lang.CharSequence confirmationMemberBarcodeDataCodeWithTitle = null;
        boolean confirmationMemberBarcodeDataJavaLangNull = false;
        java.lang.String confirmationTimeLimitText = null;
        jp.tallevel.datamodel.CouponContent.TimeLimit confirmationTimeLimit = null;
        boolean confirmationTimeLimitJavaLangNull = false;
        jp.tallevel.datamodel.BarcodeData confirmationMemberBarcodeData = null;

        // One group covers everything, since the mask 0x3 is either the confirmation bit or the
        // invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null confirmation leaves both inputs null. The barcode views and
                // timeLimitLayout become GONE, twoRowsIndicator becomes VISIBLE and the time text
                // is null.
                if (confirmation != null) {
                    // read confirmation.memberBarcodeData
                    confirmationMemberBarcodeData = confirmation.getMemberBarcodeData();
                    // read confirmation.timeLimit
                    confirmationTimeLimit = confirmation.getTimeLimit();
                }


                // read (confirmation.memberBarcodeData) != (null)
                confirmationMemberBarcodeDataJavaLangNull = (confirmationMemberBarcodeData) != (null);
                // read CouponExtKt.getMemberCodeWithTitle(confirmation.memberBarcodeData)
                confirmationMemberBarcodeDataCodeWithTitle = jp.tallevel.datamodel.extensions.CouponExtKt.getMemberCodeWithTitle(confirmationMemberBarcodeData);
                // read (confirmation.timeLimit) != (null)
                confirmationTimeLimitJavaLangNull = (confirmationTimeLimit) != (null);
            // Bits 0x4–0x80 are set only on the local copy and are not read again before the
            // method returns.
            if((dirtyFlags & 0x3L) != 0) {
                if(confirmationMemberBarcodeDataJavaLangNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(confirmationTimeLimitJavaLangNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(confirmationTimeLimitJavaLangNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // With no time limit the text stays null, and that null is what gets written to
                // mboundView4.
                if (confirmationTimeLimit != null) {
                    // read confirmation.timeLimit.text
                    confirmationTimeLimitText = confirmationTimeLimit.getText();
                }


                // read (confirmation.memberBarcodeData) != (null) ? (View.VISIBLE) : (View.GONE)
                confirmationMemberBarcodeDataJavaLangNullViewVISIBLEViewGONE = ((confirmationMemberBarcodeDataJavaLangNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (confirmation.timeLimit) != (null) ? (View.VISIBLE) : (View.GONE)
                confirmationTimeLimitJavaLangNullViewVISIBLEViewGONE = ((confirmationTimeLimitJavaLangNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (confirmation.timeLimit) != (null) ? (View.GONE) : (View.VISIBLE)
                confirmationTimeLimitJavaLangNullViewGONEViewVISIBLE = ((confirmationTimeLimitJavaLangNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together, only after every value has been computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, confirmationTimeLimitText);
            this.memberBarcodeImage.setVisibility(confirmationMemberBarcodeDataJavaLangNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberBarcodeText, confirmationMemberBarcodeDataCodeWithTitle);
            this.memberBarcodeText.setVisibility(confirmationMemberBarcodeDataJavaLangNullViewVISIBLEViewGONE);
            this.timeLimitLayout.setVisibility(confirmationTimeLimitJavaLangNullViewVISIBLEViewGONE);
            // Opposite of timeLimitLayout. For example, a non-null timeLimit gives VISIBLE above
            // and GONE here.
            this.twoRowsIndicator.setVisibility(confirmationTimeLimitJavaLangNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmation
        flag 1 (0x2L): null
        flag 2 (0x4L): confirmation.memberBarcodeData != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): confirmation.memberBarcodeData != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): confirmation.timeLimit != null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): confirmation.timeLimit != null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): confirmation.timeLimit != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): confirmation.timeLimit != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
