/*
 * Concrete profile binding. It collects the layout's ten views once, then on each binding pass
 * copies the StaffFull's name, label name, store name, profile text and follow-button state into
 * them. Each optional part is shown or hidden depending on whether its source value is null, so
 * one staff object decides both content and layout. setStaff marks bit 0 and invalidateAll marks
 * bit 1. executeBindings clears both under the lock, and rewrites every bound view when either bit
 * was set.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class StaffstartStaffProfileViewBindingImpl extends StaffstartStaffProfileViewBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take slots 7 to 9. Slots 0 to 6 hold the
        // root and the views written in executeBindings.
        sViewsWithIds.put(R.id.staff_profile_image, 7);
        sViewsWithIds.put(R.id.follower_number, 8);
        sViewsWithIds.put(R.id.sns_recycler_view, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public StaffstartStaffProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, six views written by the binding, and three views reached only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StaffstartStaffProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout fixes the slot for each exposed view: follower number 8, store area 4, SNS
        // list 9, follow button 3 and profile image 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.staffFollowButton.setTag(null);
        this.showStaffStoreInfoArea.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full refresh that does not depend on the staff value.
                // executeBindings treats it the same as a staff change.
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
        // not a StaffFull. Any other id returns false.
        if (BR.staff == variableId) {
            setStaff((jp.tallevel.datamodel.staffstart.StaffFull) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaff(@Nullable jp.tallevel.datamodel.staffstart.StaffFull Staff) {
        // The field is written before the flag is set and the rebind requested, so the scheduled
        // pass sees the new value.
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.staff);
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
        // The staff is read into a local once, so every view in this pass reflects the same
        // object.
        jp.tallevel.datamodel.staffstart.StaffFull staff = mStaff;
        java.lang.String staffName = null;
        java.lang.String staffLabelName = null;
        // Visibility locals start at 0, which equals View.VISIBLE, but they are applied only under
        // the same mask that computes them.
        int staffLabelNameJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String staffProfile = null;
        int staffProfileJavaLangObjectNullViewGONEViewVISIBLE = 0;
        jp.tallevel.datamodel.staffstart.StaffFull.Store staffStore = null;
        java.lang.String staffStoreName = null;
        int staffStoreJavaLangObjectNullViewGONEViewVISIBLE = 0;
        jp.tallevel.datamodel.staffstart.StaffFull.FavoriteButton staffFavoriteButton = null;
        int staffFavoriteButtonJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.Boolean staffFavorited = null;
        // Stays false until it is computed. safeUnbox below turns a null favorited into false.
        boolean androidxDatabindingViewDataBindingSafeUnboxStaffFavorited = false;
        java.lang.String staffFavoriteButtonLabel = null;

        // The mask 0x3 covers both bits: after setStaff (0x1) or invalidateAll (0x2) everything is
        // recomputed. Otherwise the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null staff every read stays null, so all optional views become GONE and
                // their texts are cleared.
                if (staff != null) {
                    // read staff.name
                    staffName = staff.getName();
                    // read staff.labelName
                    staffLabelName = staff.getLabelName();
                    // read staff.profile
                    staffProfile = staff.getProfile();
                    // read staff.store
                    staffStore = staff.getStore();
                    // read staff.favoriteButton
                    staffFavoriteButton = staff.getFavoriteButton();
                    // read staff.favorited
                    staffFavorited = staff.getFavorited();
                }

                // Each optional view is GONE when its value is null and VISIBLE otherwise. An
                // empty string still counts as present and keeps the view visible.
                staffLabelNameJavaLangObjectNullViewGONEViewVISIBLE = ((staffLabelName == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                staffProfileJavaLangObjectNullViewGONEViewVISIBLE = ((staffProfile == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                staffStoreJavaLangObjectNullViewGONEViewVISIBLE = ((staffStore == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                staffFavoriteButtonJavaLangObjectNullViewGONEViewVISIBLE = ((staffFavoriteButton == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(staff.favorited)
                androidxDatabindingViewDataBindingSafeUnboxStaffFavorited = androidx.databinding.ViewDataBinding.safeUnbox(staffFavorited);
                // The store name is read only when a store exists. Without one, the name stays
                // null and the store area is hidden in the same pass.
                if (staffStore != null) {
                    // read staff.store.name
                    staffStoreName = staffStore.getName();
                }
                // Example: if favorited is true, the button shows the unfavorite label; if it is
                // false or null, it shows the favorite label. With no favorite button, the label
                // stays null and the button is hidden.
                if (staffFavoriteButton != null) {
                    // read favorited ? staff.favoriteButton.unfavoriteLabel : staff.favoriteButton.favoriteLabel
                    staffFavoriteButtonLabel = androidxDatabindingViewDataBindingSafeUnboxStaffFavorited ? staffFavoriteButton.getUnfavoriteLabel() : staffFavoriteButton.getFavoriteLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, staffName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, staffLabelName);
            // Visibility is set right after the text, so a missing label name both clears the view
            // and hides it.
            this.mboundView2.setVisibility(staffLabelNameJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, staffStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, staffProfile);
            this.mboundView6.setVisibility(staffProfileJavaLangObjectNullViewGONEViewVISIBLE);
            this.showStaffStoreInfoArea.setVisibility(staffStoreJavaLangObjectNullViewGONEViewVISIBLE);
            // Selected is true only when favorited is true. A null favorited leaves the button
            // unselected.
            this.staffFollowButton.setSelected(androidxDatabindingViewDataBindingSafeUnboxStaffFavorited);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffFollowButton, staffFavoriteButtonLabel);
            this.staffFollowButton.setVisibility(staffFavoriteButtonJavaLangObjectNullViewGONEViewVISIBLE);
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
