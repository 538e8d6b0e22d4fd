/*
 * Binds a members card object to a layout that holds a card image, a barcode image and four text
 * views, and fills the ID and name label and value texts. setMembersCard stores the card and marks
 * dirty bit 0x1, and invalidateAll marks bit 0x2. Either one schedules a rebind that ends in
 * executeBindings. That pass snapshots and clears mDirtyFlags under the object's lock, reads the
 * labels from the card and the name and number through MembershipKt, and then writes all four
 * texts together.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Account;
import jp.tallevel.membership.ui.extensions.MembershipKt;

public class MembershipCardQrOrigBindingImpl extends MembershipCardQrOrigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by ID rather than by binding tag: the card image goes to slot 5 and the
        // barcode image to slot 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 5);
        sViewsWithIds.put(R.id.barcodeImage, 6);
    }

    public MembershipCardQrOrigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 7-slot array, slots 0 to 4 from the
        // views the layout tags for binding and slots 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MembershipCardQrOrigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order, so the
        // barcode image in slot 6 comes first; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read on the five tagged views; the two images,
        // found by ID, are left as they are.
        this.container.setTag(null);
        this.idLabel.setTag(null);
        this.idValue.setTag(null);
        this.nameLabel.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        // Starts the first bind, so the texts are written even before any card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; it lies inside the 0x3 mask that executeBindings
                // checks, so every text is rewritten.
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

    @Override
    public void setMembersCard(@Nullable Account.MembersCard MembersCard) {
        this.mMembersCard = MembersCard;
        synchronized(this) {
            // Bit 0x1 marks the card as changed; a second call before the rebind runs only sets
            // the same bit, so the texts are bound once, with the last card.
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
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String membersCardMemberFormattedNumber = null;
        java.lang.String nameLabel = null;
        java.lang.String idLabel = null;
        java.lang.String nameValue = null;
        jp.tallevel.datamodel.Account.MembersCard.Member membersCardMember = null;
        jp.tallevel.datamodel.Account.MembersCard membersCard = mMembersCard;

        // Mask 0x3 covers both the card bit and the full-rebind bit; with a null card the labels
        // stay null and MembershipKt still receives a null member, so the null handling of name
        // and number lies there.
        if ((dirtyFlags & 0x3L) != 0) {



                if (membersCard != null) {
                    // read membersCard.member
                    membersCardMember = membersCard.getMember();
                    // read membersCard.nameLabel
                    nameLabel = membersCard.getNameLabel();
                    // read membersCard.idLabel
                    idLabel = membersCard.getIdLabel();
                }


                // read jp.tallevel.membership.ui.extensions.MembershipKt.getFormattedName(membersCard.member)
                nameValue = MembershipKt.getFormattedName(membersCardMember);
                // read jp.tallevel.membership.ui.extensions.MembershipKt.getFormattedNumber(membersCard.member)
                membersCardMemberFormattedNumber = MembershipKt.getFormattedNumber(membersCardMember);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null string here leaves the TextView empty, so clearing the card blanks both
            // labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idLabel, idLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, membersCardMemberFormattedNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, nameLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersCard
        flag 1 (0x2L): null
        flag mapping end*/
}
