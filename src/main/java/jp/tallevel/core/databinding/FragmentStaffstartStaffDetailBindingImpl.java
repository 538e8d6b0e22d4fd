/*
 * Pushes a StaffDetail into the staff-detail screen. It sets the item headline and shows the main
 * content only when a StaffDetail is present. It hides the recommended-item area when the item
 * list is empty, and passes the staff record to the included profile binding. Three dirty bits
 * drive updates: 0x1 when the profile binding reports a change, 0x2 when setStaffDetail stores a
 * value, and 0x4 from invalidateAll. executeBindings takes and clears these flags under the lock
 * and rewrites the four bound properties when 0x2 or 0x4 is set. It always lets the profile
 * binding run its own pass.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.staffstart.Item;
import jp.tallevel.datamodel.staffstart.StaffDetail;
import jp.tallevel.datamodel.staffstart.StaffFull;

public class FragmentStaffstartStaffDetailBindingImpl extends FragmentStaffstartStaffDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is an 11-slot table. Slot 1 hosts the include of staffstart_staff_profile_view, and
        // that include's binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"staffstart_staff_profile_view"},
            new int[] {4},
            new int[] {R.layout.staffstart_staff_profile_view});
        // These are ids for slots 5 through 10. Slots 1 to 3 are not listed here; mapBindings
        // fills them from the views' binding tags, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.item_recycler_view, 6);
        sViewsWithIds.put(R.id.staff_coordinate_area, 7);
        sViewsWithIds.put(R.id.staff_coordinate_headline_text, 8);
        sViewsWithIds.put(R.id.staff_coordinate_recycler_view, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentStaffstartStaffDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers slot 0 through slot 10, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStaffstartStaffDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included profile binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[5]
            , (ProgressBar) bindings[10]
            , (LinearLayoutCompat) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (StaffstartStaffProfileViewBinding) bindings[4]
            , (LinearLayoutCompat) bindings[2]
            );
        // These views were located through their binding tags, so the tags are cleared once the
        // references are held.
        this.itemHeadlineText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.staffProfileView);
        this.staffRecommendItemArea.setTag(null);
        setRootTag(root);
        // This sets flags to 0x4 and requests the first pass. With no StaffDetail yet, that pass
        // hides mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 test in executeBindings, so every bound property is
                // rewritten from the current mStaffDetail.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so its own views are refreshed on the next pass.
        staffProfileView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (staffProfileView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.staffDetail is accepted, and any other id returns false without changing
        // anything. The cast throws ClassCastException if the object is not a StaffDetail.
        if (BR.staffDetail == variableId) {
            setStaffDetail((StaffDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaffDetail(@Nullable StaffDetail staffDetail) {
        // The value is stored first, then bit 0x2 is marked, then listeners for BR.staffDetail are
        // notified and a rebind is requested. The views change later, in executeBindings, not
        // here.
        this.mStaffDetail = staffDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.staffDetail);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything lifecycle-aware it observes
        // follows this screen's lifecycle.
        staffProfileView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeStaffProfileView((StaffstartStaffProfileViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStaffProfileView(StaffstartStaffProfileViewBinding staffProfileView, int fieldId) {
        // Only BR._all sets 0x1. Since 0x1 is outside the 0x6 mask, this change alone does not
        // rewrite this binding's own properties; it leaves the work to executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A bit set during the pass by
            // another thread is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String staffDetailItemHeadline = null;
        StaffFull staffDetailStaff = null;
        int staffRecommendItemAreaAndroidVisibilityAll = 0;
        int mboundView1AndroidVisibilityAll = 0;
        StaffDetail staffDetail = mStaffDetail;
        boolean staffDetailItemsJavaUtilListIsEmpty = false;
        List<Item> staffDetailItems = null;
        boolean staffDetailIsNotNull = false;

        // The mask 0x6 is 0x2 | 0x4, meaning a new StaffDetail or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

                // When staffDetail is null, the headline, staff and items all stay null.
                if (staffDetail != null) {
                    // read staffDetail.itemHeadline
                    staffDetailItemHeadline = staffDetail.getItemHeadline();
                    // read staffDetail.staff
                    staffDetailStaff = staffDetail.getStaff();
                    // read staffDetail.items
                    staffDetailItems = staffDetail.getItems();
                }

                    // read staffDetail != null
                    staffDetailIsNotNull = (staffDetail) != (null);

                if((dirtyFlags & 0x6L) != 0) {
                    if(staffDetailIsNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // A null items list leaves the flag false, so it counts as not empty.
                if (staffDetailItems != null) {
                    // read staffDetail.items.isEmpty()
                    staffDetailItemsJavaUtilListIsEmpty = staffDetailItems.isEmpty();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(staffDetailItemsJavaUtilListIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // staffDetail != null ? View.VISIBLE : View.GONE
                mboundView1AndroidVisibilityAll = ((staffDetailIsNotNull) ? (View.VISIBLE) : (View.GONE));
                // staffDetail.items.isEmpty() ? View.GONE : View.VISIBLE
                staffRecommendItemAreaAndroidVisibilityAll = ((staffDetailItemsJavaUtilListIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Example: a StaffDetail with an empty items list gives mboundView1 VISIBLE and
        // staffRecommendItemArea GONE. A null StaffDetail gives mboundView1 GONE and
        // staffRecommendItemArea VISIBLE, and passes null to setText and setStaff.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.itemHeadlineText, staffDetailItemHeadline);
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityAll);
            this.staffProfileView.setStaff(staffDetailStaff);
            this.staffRecommendItemArea.setVisibility(staffRecommendItemAreaAndroidVisibilityAll);
        }
        // This runs on every pass, even when only 0x1 was set, so pending changes inside the
        // profile binding are applied.
        executeBindingsOn(staffProfileView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
