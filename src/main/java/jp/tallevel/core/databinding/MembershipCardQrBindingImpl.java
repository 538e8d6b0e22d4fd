/*
 * Fills the QR card layout from a bound Account.MembersCard and hides the name row when there is
 * no name to show. A setter or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then takes the flags under the lock, reads the member and labels from the card,
 * and formats the member's name and number through MembershipKt. It sets the texts plus one
 * visibility value shared by nameLabel and nameValue. Nothing inside the card is observed, so only
 * re-setting the card or invalidating refreshes the views.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Account;
import jp.tallevel.membership.ui.extensions.MembershipKt;

public class MembershipCardQrBindingImpl extends MembershipCardQrBinding  {

    /**
     * Slots 5 to 7 are the untagged views with ids: cardImage, barcodeImage and barrier. Slots 0
     * to 4 are the tagged container, nameLabel, nameValue, idLabel and idValue.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 5);
        sViewsWithIds.put(R.id.barcodeImage, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public MembershipCardQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree fills an 8-slot array that the private constructor's casts read by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MembershipCardQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the marker tags of the five bound views after they have been located.
        this.container.setTag(null);
        this.idLabel.setTag(null);
        this.idValue.setTag(null);
        this.nameLabel.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit, so the first pass runs even with no card; with no card
        // it hides the name pair.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, which is treated like a card change.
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
        if (BR.membersCard == variableId) {
            setMembersCard((Account.MembersCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: 0x2 after construction becomes 0x3 here, and the next pass sees 0x3 & 0x3 != 0 and
     * recomputes the texts and the visibility.
     */
    public void setMembersCard(@Nullable Account.MembersCard MembersCard) {
        this.mMembersCard = MembersCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.membersCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and resets the flags under the lock, so a setter called during the pass
        // schedules its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameMember = null;
        jp.tallevel.datamodel.Account.MembersCard membersCard = mMembersCard;
        // Defaults to 0 (View.VISIBLE), but it is reassigned inside the same dirty check that
        // guards its only use.
        int nameVisibility = 0;
        java.lang.String nameLabelMembersCard = null;
        java.lang.String idLabelMembersCard = null;
        boolean memberNameNotNull = false;
        java.lang.String memberFormattedNumberMember = null;
        jp.tallevel.datamodel.Account.MembersCard.Member member = null;
        java.lang.String memberName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves the member and both labels null, and the formatters still run
                // with null.
                if (membersCard != null) {
                    // read membersCard.member
                    member = membersCard.getMember();
                    // read membersCard.nameLabel
                    nameLabelMembersCard = membersCard.getNameLabel();
                    // read membersCard.idLabel
                    idLabelMembersCard = membersCard.getIdLabel();
                }


                // read MembershipKt.getFormattedName(membersCard.member)
                nameMember = MembershipKt.getFormattedName(member);
                // read MembershipKt.getFormattedNumber(membersCard.member)
                memberFormattedNumberMember = MembershipKt.getFormattedNumber(member);
                // The raw name is read only to decide visibility; the shown text comes from
                // getFormattedName. Example: no member, or a member whose name is null, gives
                // false and View.INVISIBLE, so both name views keep their space but are not shown.
                // Any non-null name gives View.VISIBLE.
                if(member != null) {
                    // read membersCard.member.name
                    memberName = member.getName();
                }


                // read membersCard.member.name != null
                memberNameNotNull = memberName != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(memberNameNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read membersCard.member.name != null ? View.VISIBLE : View.INVISIBLE
                nameVisibility = ((memberNameNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Both name views get the same visibility, so the label and value appear or disappear
        // together. The ID pair's visibility is never touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idLabel, idLabelMembersCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, memberFormattedNumberMember);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, nameLabelMembersCard);
            this.nameLabel.setVisibility(nameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameMember);
            this.nameValue.setVisibility(nameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersCard
        flag 1 (0x2L): null
    flag mapping end*/
}
