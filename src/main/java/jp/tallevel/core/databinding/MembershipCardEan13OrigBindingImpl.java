/*
 * Fills the EAN-13 card layout from a bound Account.MembersCard. setMembersCard or invalidateAll
 * sets a bit in mDirtyFlags and asks for a rebind. When executeBindings later runs, it takes and
 * clears the flags under the object lock, reads the member and the two labels from the card,
 * formats the member's name and number through MembershipKt, and writes the four texts. The card
 * and barcode images are located but never written here. Edits made inside the card object after
 * it is set are not observed; only another setMembersCard or invalidateAll refreshes the views.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Account;
import jp.tallevel.membership.ui.extensions.MembershipKt;

public class MembershipCardEan13OrigBindingImpl extends MembershipCardEan13OrigBinding  {

    /**
     * Views that carry an id but no binding expression, mapped to fixed slots in the bindings
     * array: cardImage to 5 and barcodeImage to 6. Slots 0 to 4 are found through the marker tags
     * on the bound views.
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
    }

    public MembershipCardEan13OrigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's tree once and collects 7 views into an array indexed by slot. The
        // private constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MembershipCardEan13OrigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the marker tags that were used to locate these views during mapping.
        this.container.setTag(null);
        this.idLabel.setTag(null);
        this.idValue.setTag(null);
        this.nameLabel.setTag(null);
        this.nameValue.setTag(null);
        // Stores this binding on the root, so a later bind on the same root returns it instead of
        // mapping the tree again.
        setRootTag(root);
        // Starts with the invalidate bit, so the first pass writes every text even before a card
        // is set. This replaces the field's all-ones initial value.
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
        if (BR.membersCard == variableId) {
            setMembersCard((Account.MembersCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: after the constructor the flags are 0x2. This call makes them 0x3, and the next
     * executeBindings sees 0x3 & 0x3 != 0 and rewrites all four texts.
     */
    public void setMembersCard(@Nullable Account.MembersCard MembersCard) {
        this.mMembersCard = MembersCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property changes learn of the new card before the views are
        // actually refreshed.
        notifyPropertyChanged(BR.membersCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameMember = null;
        jp.tallevel.datamodel.Account.MembersCard membersCard = mMembersCard;
        java.lang.String nameLabel = null;
        java.lang.String idLabel = null;
        java.lang.String memberFormattedNumberMember = null;
        jp.tallevel.datamodel.Account.MembersCard.Member member = null;

        // Both bits lead to the same full recomputation; there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card, member and labels stay null. The formatting helpers are then
                // called with null.
                if (membersCard != null) {
                    // read membersCard.member
                    member = membersCard.getMember();
                    // read membersCard.nameLabel
                    nameLabel = membersCard.getNameLabel();
                    // read membersCard.idLabel
                    idLabel = membersCard.getIdLabel();
                }


                // read MembershipKt.getFormattedName(membersCard.member)
                nameMember = MembershipKt.getFormattedName(member);
                // read MembershipKt.getFormattedNumber(membersCard.member)
                memberFormattedNumberMember = MembershipKt.getFormattedNumber(member);
        }
        // Texts are written only when a bit was dirty, so a pass that starts with no flags leaves
        // the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idLabel, idLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, memberFormattedNumberMember);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, nameLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameMember);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersCard
        flag 1 (0x2L): null
    flag mapping end*/
}
