/*
 * Concrete staff cell binding. It maps the layout's views into an array once, then on each binding
 * pass copies the Staff's rank number, name and label name into three text views. setStaff or
 * setVariable store the value and set flag bit 0, while invalidateAll sets bit 1. executeBindings
 * takes and clears the flags under the lock, then reads the staff outside it. Either bit causes
 * all three texts to be rewritten, so a null staff clears them rather than leaving old text
 * behind.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StaffstartStaffCellBindingImpl extends StaffstartStaffCellBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the staff image is looked up by id, into slot 4. The root and the three bound text
        // views fill slots 0 to 3.
        sViewsWithIds.put(R.id.staff_image, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public StaffstartStaffCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the rank, the name text, the label text and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StaffstartStaffCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's marker tag is cleared once its field is assigned. setRootTag then ties
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.rank.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full refresh that does not depend on the staff value. Leaving bit
                // 0 clear is fine because executeBindings tests both bits with the mask 0x3.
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
        // Only BR.staff is accepted, and the cast throws ClassCastException for a value that is
        // not a Staff. Any other id returns false and stores nothing.
        if (BR.staff == variableId) {
            setStaff((jp.tallevel.datamodel.staffstart.Staff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaff(@Nullable jp.tallevel.datamodel.staffstart.Staff Staff) {
        // The field is written before the flag, so the pass the flag triggers reads the new value.
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that staff changed. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.staff);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The staff is read into a local once, so the whole pass uses one value even if setStaff
        // runs in the meantime.
        jp.tallevel.datamodel.staffstart.Staff staff = mStaff;
        java.lang.Integer staffRankNumber = null;
        java.lang.String stringValueOfStaffRankNumber = null;
        java.lang.String staffName = null;
        java.lang.String staffLabelName = null;

        // The mask 0x3 covers both bits: after setStaff (0x1) or invalidateAll (0x2) the values
        // are recomputed. If neither bit is set, nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null staff leaves all three values null, so the texts written below are
                // cleared.
                if (staff != null) {
                    // read staff.rankNumber
                    staffRankNumber = staff.getRankNumber();
                    // read staff.name
                    staffName = staff.getName();
                    // read staff.labelName
                    staffLabelName = staff.getLabelName();
                }

                // read String.valueOf(staff.rankNumber)
                stringValueOfStaffRankNumber = staffRankNumber != null ? java.lang.String.valueOf(staffRankNumber) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, staffName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, staffLabelName);
            // Example: a rank number of 3 becomes the text "3". A null rank stays null rather than
            // becoming the string "null", so the rank view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank, stringValueOfStaffRankNumber);
        }
    }
    /**
     * Every bit is set at construction, and the constructor's invalidateAll then replaces this
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): null
    flag mapping end*/
}
