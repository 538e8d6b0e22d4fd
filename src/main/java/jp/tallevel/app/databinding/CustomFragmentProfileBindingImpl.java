/*
 * Keeps the profile form in step with a ProfileViewModel by copying its nickname, birth date,
 * address prefecture and gender into the views. setProfile, or setVariable with BR.profile, stores
 * the model and sets bit 0x1, while invalidateAll sets bit 0x2. requestRebind later runs
 * executeBindings, which takes and clears both bits under the lock. The model is never observed,
 * so changes inside a profile that is already set reach the views only after setProfile or
 * invalidateAll is called again.
 */
package jp.tallevel.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.app.BR;
import jp.tallevel.app.R;

public class CustomFragmentProfileBindingImpl extends CustomFragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id take slots 6 to 12. Slot 0 is the root, and slots 1 to 5 hold the
        // five views bound by expressions, whose positions come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nickname_area, 6);
        sViewsWithIds.put(R.id.nickname_clear_button, 7);
        sViewsWithIds.put(R.id.gender, 8);
        sViewsWithIds.put(R.id.birth_date_clear_button, 9);
        sViewsWithIds.put(R.id.cancel_button, 10);
        sViewsWithIds.put(R.id.register_button, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;

    public CustomFragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 13 slots in total: the root, five expression-bound views and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomFragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order of fields differs from the order of slots: address is slot 5, birthDate slot 4
        // and nickname slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view that an expression writes to has its marker tag cleared, while the root then
        // receives this binding through setRootTag.
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        // The two radio buttons have no public fields. They are kept privately because
        // executeBindings sets their checked state: mboundView2 follows MALE and mboundView3
        // follows FEMALE.
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.birthDate.setTag(null);
        this.address.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It sits beside bit 0x1 for profile, so the 0x3
                // mask in executeBindings catches either one.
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
        // Only BR.profile is accepted. Any other id returns false, so the caller can tell the
        // variable was not set. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((jp.tallevel.membership.domain.model.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable jp.tallevel.membership.domain.model.ProfileViewModel Profile) {
        // Stored before the flag is raised, so the pass scheduled below reads the new model.
        this.mProfile = Profile;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit. For example, 0x2 | 0x1 gives 0x3, and one
            // pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that BR.profile changed.
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model never trigger a rebind
        // by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means that a setProfile arriving
            // during the pass raises 0x1 again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model even if setProfile runs
        // in the meantime.
        jp.tallevel.membership.domain.model.ProfileViewModel profile = mProfile;
        java.lang.String profileNickname = null;
        java.util.Date profileBirthDate = null;
        java.lang.CharSequence profileBirthDateStr = null;
        jp.tallevel.membership.domain.model.ProfileViewModel.AddressViewModel profileAddress = null;
        jp.tallevel.datamodel.Prefecture profileAddressPrefecture = null;
        java.lang.String profileAddressPrefectureLabel = null;
        jp.tallevel.datamodel.Gender profileGender = null;
        boolean profileGenderMALE = false;
        boolean profileGenderFEMALE = false;

        // Either bit gives a non-zero result: 0x1 & 0x3 is 1 and 0x2 & 0x3 is 2. When the flags
        // are 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null profile leaves nickname, birth date, address and gender null. getDateStr
                // is still called with that null date, so its null handling decides what the birth
                // date field shows.
                if (profile != null) {
                    // read profile.nickname
                    profileNickname = profile.getNickname();
                    // read profile.birthDate
                    profileBirthDate = profile.getBirthDate();
                    // read profile.address
                    profileAddress = profile.getAddress();
                    // read profile.gender
                    profileGender = profile.getGender();
                }
                // read DateKt.getDateStr(profile.birthDate)
                profileBirthDateStr = jp.tallevel.datamodel.extensions.DateKt.getDateStr(profileBirthDate);

                // Each step down the chain is null-checked, so a missing address or prefecture
                // leaves the label null instead of throwing.
                if (profileAddress != null) {
                    // read profile.address.prefecture
                    profileAddressPrefecture = profileAddress.getPrefecture();
                }

                if (profileAddressPrefecture != null) {
                    // read profile.address.prefecture.label
                    profileAddressPrefectureLabel = profileAddressPrefecture.getLabel();
                }

                // read profile.gender == Gender.MALE
                profileGenderMALE = (profileGender) == (jp.tallevel.datamodel.Gender.MALE);
                // read profile.gender == Gender.FEMALE
                profileGenderFEMALE = (profileGender) == (jp.tallevel.datamodel.Gender.FEMALE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, profileAddressPrefectureLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDate, profileBirthDateStr);
            // Both comparisons are false when gender is null or any value other than MALE and
            // FEMALE, so neither button ends up checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, profileGenderFEMALE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, profileGenderMALE);
            // Runs on every pass that has a flag set, so any typed nickname that differs from the
            // model is replaced when setProfile or invalidateAll runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, profileNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
