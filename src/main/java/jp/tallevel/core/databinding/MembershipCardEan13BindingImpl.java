/*
 * Shows an Account.MembersCard on the EAN-13 card layout. setMembersCard, or setVariable with the
 * membersCard id, stores the card, marks flag 0x1 and requests a rebind. executeBindings then
 * reads the name and id labels, formats the member's name and number with MembershipKt and writes
 * the four texts, making both name views invisible when the member has no name. The card image,
 * barcode image and barrier are only held in fields and never written here.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Account;

public class MembershipCardEan13BindingImpl extends MembershipCardEan13Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 go to the four text views, found by their binding tags; these three views
        // are found by id and take slots 5 to 7.
        sViewsWithIds.put(R.id.cardImage, 5);
        sViewsWithIds.put(R.id.barcodeImage, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public MembershipCardEan13BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MembershipCardEan13BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: barcode 6, barrier 7, card
        // image 5, container 0, idLabel 3, idValue 4, nameLabel 1, nameValue 2.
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
        // Clears the binding tags on the root and the four text views now that they are held in
        // fields.
        this.container.setTag(null);
        this.idLabel.setTag(null);
        this.idValue.setTag(null);
        this.nameLabel.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces a full pass; replacing a pending 0x1 changes nothing, because
                // both fall under the 0x3 mask.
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
        // Only membersCard is accepted; other ids return false and leave the binding unchanged.
        if (BR.membersCard == variableId) {
            setMembersCard((jp.tallevel.datamodel.Account.MembersCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a card set during this pass marks the flags
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.Account.MembersCard membersCard = mMembersCard;
        java.lang.String nameValueString = null;
        java.lang.String nameLabelString = null;
        java.lang.String idValueString = null;
        java.lang.String idLabelString = null;
        int membersCardMemberNameVisibility = 0;
        java.lang.String membersCardMemberName = null;
        jp.tallevel.datamodel.Account.MembersCard.Member membersCardMember = null;

        // Runs on any card change or full invalidate; the text locals start as null, so a null
        // card yields null label texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card the labels and member stay null, and the formatting calls below
                // still run with a null member.
                if (membersCard != null) {
                    // read membersCard.nameLabel
                    nameLabelString = membersCard.getNameLabel();
                    // read membersCard.member
                    membersCardMember = membersCard.getMember();
                    // read membersCard.idLabel
                    idLabelString = membersCard.getIdLabel();
                }


                // read MembershipKt.getFormattedName(membersCard.member)
                nameValueString = jp.tallevel.membership.ui.extensions.MembershipKt.getFormattedName(membersCardMember);
                // read MembershipKt.getFormattedNumber(membersCard.member)
                idValueString = jp.tallevel.membership.ui.extensions.MembershipKt.getFormattedNumber(membersCardMember);


                if (membersCardMember != null) {
                    // read membersCard.member.name
                    membersCardMemberName = membersCardMember.getName();
                }


                // read membersCard.member.name != null
                boolean membersCardMemberNameNotNull = membersCardMemberName != null;
                // Example: a member with a non-null name sets 0x8 and VISIBLE; a null card, null
                // member or null name sets 0x4 and INVISIBLE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(membersCardMemberNameNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read membersCard.member.name != null ? View.VISIBLE : View.INVISIBLE
                membersCardMemberNameVisibility = membersCardMemberNameNotNull ? View.VISIBLE : View.INVISIBLE;
        }
        // One block writes labels, values and name visibility, so all of them come from the same
        // card snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idLabel, idLabelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, idValueString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, nameLabelString);
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            this.nameLabel.setVisibility(membersCardMemberNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameValueString);
            // The value shares the label's visibility, so a member without a name makes both
            // invisible while the formatted name text is still set.
            this.nameValue.setVisibility(membersCardMemberNameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersCard
        flag 1 (0x2L): null
        flag 2 (0x4L): membersCard.member.name != null ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): membersCard.member.name != null ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
