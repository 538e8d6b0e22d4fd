/*
 * Binds a Point into the header, filling three TextViews. The first gets the point total formatted
 * by a string resource, the second the expiry message, and the third the formatted expiry date;
 * the expiry container is only exposed as a field. setPoint stores the value, sets flag 0x1 and
 * requests a rebind, and invalidateAll sets 0x2 for a full rebind. executeBindings takes and
 * clears both flags under the lock and rewrites all three texts when either is set.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class PointHistoryHeaderBindingImpl extends PointHistoryHeaderBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 follows slots 1 to 3, which are the bound TextViews found through binding tags.
        // Slot 0 is the root, so the array size below is 5.
        sViewsWithIds.put(R.id.expiry_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PointHistoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PointHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs a first pass even before setPoint is called, so the texts show the null-point
        // defaults.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // point is the only variable handled here; any other id gives false.
        if (BR.point == variableId) {
            setPoint((jp.tallevel.datamodel.Point) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPoint(@Nullable jp.tallevel.datamodel.Point Point) {
        this.mPoint = Point;
        synchronized(this) {
            // OR keeps a full-rebind flag that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.point);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // These are the defaults used when point or its expiry is null: the total becomes 0, and
        // the message and date stay null.
        long pointPoints = 0L;
        java.lang.String mboundView1AndroidStringMembershipInfoPointFormatPointPoints = null;
        jp.tallevel.datamodel.Point.Expiry pointExpiry = null;
        java.lang.String pointExpiryMessage = null;
        java.util.Date pointExpiryDate = null;
        java.lang.CharSequence dayPointExpiryDateGetDateStr = null;
        jp.tallevel.datamodel.Point point = mPoint;

        // Mask 0x3 matches the point flag or the full-rebind flag, so any pending change
        // recomputes every text. Example: a point with 1200 points fills
        // membership_info_point_format with 1200, and a null point fills it with 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (point != null) {
                    // read point.points
                    pointPoints = point.getPoints();
                    // read point.expiry
                    pointExpiry = point.getExpiry();
                }

                // read @android:string/membership_info_point_format
                mboundView1AndroidStringMembershipInfoPointFormatPointPoints = mboundView1.getResources().getString(R.string.membership_info_point_format, pointPoints);
                // Only a non-null expiry supplies the message and the date. Otherwise both stay
                // null, and DateKt.getDateStr receives a null date.
                if (pointExpiry != null) {
                    // read point.expiry.message
                    pointExpiryMessage = pointExpiry.getMessage();
                    // read point.expiry.date
                    pointExpiryDate = pointExpiry.getDate();
                }

                // read DateKt.getDateStr(point.expiry.date)
                dayPointExpiryDateGetDateStr = jp.tallevel.datamodel.extensions.DateKt.getDateStr(pointExpiryDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringMembershipInfoPointFormatPointPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pointExpiryMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dayPointExpiryDateGetDateStr);
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 by the constructor's invalidateAll before the
     * constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): null
    flag mapping end*/
}
