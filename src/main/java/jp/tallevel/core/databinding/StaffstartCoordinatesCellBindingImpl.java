/*
 * Binds a Coordinates value onto a cell layout: its image goes to mainImage through
 * BindingUtils.loadImage, the staff name and label name go to two private text views, and the rank
 * number, as a string, goes to rank. The constructor maps the inflated views into a nine-slot
 * array and hands the named ones to the superclass. It then marks everything dirty. setCoordinates
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, and writes all four views when either bit is set.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StaffstartCoordinatesCellBindingImpl extends StaffstartCoordinatesCellBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends the view with that id to the given slot of the array built by
        // mapBindings. Slots 0 to 4 are not listed here, and the constructor casts them directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fav_layout, 5);
        sViewsWithIds.put(R.id.fav_count, 6);
        sViewsWithIds.put(R.id.staff_background, 7);
        sViewsWithIds.put(R.id.staff_image, 8);
    }
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public StaffstartCoordinatesCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size, one slot for each index 0 to 8 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StaffstartCoordinatesCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order. A local
        // field count of 0 means no observable fields are tracked, which matches the empty
        // onFieldChange below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tag that marked these views for lookup, so the marker is not left on the live
        // views.
        this.content.setTag(null);
        this.mainImage.setTag(null);
        this.rank.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view can find it.
        setRootTag(root);
        // Sets a pending full rebind, so the first executeBindings writes every view even if
        // setCoordinates is never called. With no coordinates, that write sets null text and a
        // null image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces the flags rather than OR-ing into them,
                // but the 0x3 mask in executeBindings still covers it, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change was recorded and executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.coordinates is accepted. A value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (BR.coordinates == variableId) {
            setCoordinates((jp.tallevel.datamodel.staffstart.Coordinates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoordinates(@Nullable jp.tallevel.datamodel.staffstart.Coordinates Coordinates) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mCoordinates = Coordinates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that coordinates changed. The next line then
        // schedules executeBindings.
        notifyPropertyChanged(BR.coordinates);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so this always returns false and no field change ever triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setCoordinates during the view
        // writes then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.staffstart.Coordinates coordinates = mCoordinates;
        android.net.Uri coordinatesImage = null;
        java.lang.Integer coordinatesRankNumber = null;
        java.lang.String stringValueOfCoordinatesRankNumber = null;
        jp.tallevel.datamodel.staffstart.Coordinates.Staff coordinatesStaff = null;
        java.lang.String coordinatesStaffName = null;
        java.lang.String coordinatesStaffLabelName = null;

        // 0x3 covers both bits. After setCoordinates alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the values are read. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // they are read too.
        if ((dirtyFlags & 0x3L) != 0) {
                // Null coordinates leave image, rank and staff null, so every view below receives
                // null.
                if (coordinates != null) {
                    // read coordinates.image
                    coordinatesImage = coordinates.getImage();
                    // read coordinates.rankNumber
                    coordinatesRankNumber = coordinates.getRankNumber();
                    // read coordinates.staff
                    coordinatesStaff = coordinates.getStaff();
                }

                // read String.valueOf(coordinates.rankNumber)
                stringValueOfCoordinatesRankNumber = coordinatesRankNumber != null ? java.lang.String.valueOf(coordinatesRankNumber) : null;
                // Null staff leaves both the name and the label name null.
                if (coordinatesStaff != null) {
                    // read coordinates.staff.name
                    coordinatesStaffName = coordinatesStaff.getName();
                    // read coordinates.staff.labelName
                    coordinatesStaffLabelName = coordinatesStaff.getLabelName();
                }
        }
        // Uses the same mask as the read step, so views are written exactly when fresh values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.mainImage, coordinatesImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, coordinatesStaffName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, coordinatesStaffLabelName);
            // A rank of 3 is shown as "3"; a null rank sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank, stringValueOfCoordinatesRankNumber);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 0x2. Bit
     * 0 (0x1) means coordinates changed, and bit 1 (0x2) means a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coordinates
        flag 1 (0x2L): null
    flag mapping end*/
}
