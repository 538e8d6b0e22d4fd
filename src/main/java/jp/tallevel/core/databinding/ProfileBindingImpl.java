/*
 * Implements the profile binding. Views that only need a lookup are mapped by id into slots 5 to
 * 9, while the root and the four views with expressions sit in slots 0 to 4 and are found through
 * their layout tags. setProfile stores the model, sets dirty bit 0 and requests a rebind, and
 * invalidateAll sets bit 1. executeBindings then reads the birth date, its editability, the gender
 * and the address from the model and pushes text, enabled state and checked state to the views in
 * one pass. The lock on this object guards the dirty word.
 */
package jp.tallevel.core.databinding;

import jp.tallevel.core.R;
import jp.tallevel.core.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ProfileBindingImpl extends ProfileBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped views take slots 5 to 9, after the root in slot 0 and the tagged views in
        // slots 1 to 4, which gives the count of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.birth_date_clear_button, 5);
        sViewsWithIds.put(R.id.gender, 6);
        sViewsWithIds.put(R.id.registerButton, 7);
        sViewsWithIds.put(R.id.cancel_button, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not the slot order: address is slot
        // 4, birthDate slot 1, female slot 3 and male slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping marker tags on the root and on the four views bound by expressions.
        this.mboundView0.setTag(null);
        this.birthDate.setTag(null);
        this.male.setTag(null);
        this.female.setTag(null);
        this.address.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation flag and falls inside the 0x3 mask, so every view
                // is updated even when no profile has been set.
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
        // Any other variable id returns false, so callers can tell the variable is not part of
        // this layout.
        if (BR.profile == variableId) {
            setProfile((jp.tallevel.membership.domain.model.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable jp.tallevel.membership.domain.model.ProfileViewModel Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // OR-ing keeps a pending bit 1 set instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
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
        // The model is read after the lock is released; a concurrent setProfile raises its bit
        // again and causes one more pass.
        jp.tallevel.membership.domain.model.ProfileViewModel profile = mProfile;
        java.util.Date profileBirthDate = null;
        java.lang.CharSequence dayProfileBirthDateGetDateStr = null;
        boolean profileIsBirthDateEditable = false;
        jp.tallevel.datamodel.Gender profileGender = null;
        boolean profileGenderGenderMALE = false;
        boolean profileGenderGenderFEMALE = false;
        jp.tallevel.membership.domain.model.ProfileViewModel.AddressViewModel profileAddress = null;
        jp.tallevel.datamodel.Prefecture profileAddressPrefecture = null;
        java.lang.String profileAddressPrefectureLabel = null;

        // Both bits share one mask, so any change recomputes every value; for example, flags 0x2
        // with a null profile give both gender checks false and a null address label.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null profile every read is skipped, so the birth date and gender stay
                // null and editability stays false.
                if (profile != null) {
                    // read profile.birthDate
                    profileBirthDate = profile.getBirthDate();
                    // read profile.isBirthDateEditable
                    profileIsBirthDateEditable = profile.isBirthDateEditable();
                    // read profile.gender
                    profileGender = profile.getGender();
                    // read profile.address
                    profileAddress = profile.getAddress();
                }

                // read DateKt.getDateStr(profile.birthDate)
                dayProfileBirthDateGetDateStr = jp.tallevel.datamodel.extensions.DateKt.getDateStr(profileBirthDate);
                // read profile.gender == Gender.MALE
                profileGenderGenderMALE = (profileGender) == (jp.tallevel.datamodel.Gender.MALE);
                // read profile.gender == Gender.FEMALE
                profileGenderGenderFEMALE = (profileGender) == (jp.tallevel.datamodel.Gender.FEMALE);
                // Address and prefecture are null-checked one level at a time, so a missing
                // address or a missing prefecture gives a null label instead of throwing.
                if (profileAddress != null) {
                    // read profile.address.prefecture
                    profileAddressPrefecture = profileAddress.getPrefecture();
                }

                // The address view shows only the prefecture's label, taken from the model's
                // address.
                if (profileAddressPrefecture != null) {
                    // read profile.address.prefecture.label
                    profileAddressPrefectureLabel = profileAddressPrefecture.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, profileAddressPrefectureLabel);
            // DateKt.getDateStr is called even when the birth date is null, so its own null
            // handling decides the text shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDate, dayProfileBirthDateGetDateStr);
            // The birth date view is disabled whenever the profile is null or isBirthDateEditable
            // returns false.
            this.birthDate.setEnabled(profileIsBirthDateEditable);
            // Gender is compared by reference with the enum constants; null or any value other
            // than MALE or FEMALE leaves both buttons unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.female, profileGenderGenderFEMALE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.male, profileGenderGenderMALE);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor, and the word stays
     * non-zero until the first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
