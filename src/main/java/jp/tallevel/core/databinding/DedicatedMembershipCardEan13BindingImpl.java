/*
 * Shows the member's formatted card number from a MembersCard in idValue on the EAN-13 card
 * layout. setMembersCard stores the card, ORs dirty bit 0x1 into mDirtyFlags and requests a
 * rebind. executeBindings copies and clears mDirtyFlags under the lock, then recomputes the text
 * if bit 0x1 (card changed) or 0x2 (full refresh) is set. mDirtyFlags is the state the setter and
 * executeBindings share, and every read or write of it holds synchronized(this).
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Account;
import jp.tallevel.membership.ui.extensions.MembershipKt;

public class DedicatedMembershipCardEan13BindingImpl extends DedicatedMembershipCardEan13Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (container) and slot 1 (idValue) have no entries here; the count of 6 in the
        // constructor covers slots 0 to 5.
        sViewsWithIds.put(R.id.view_background, 2);
        sViewsWithIds.put(R.id.barcodeImage, 3);
        sViewsWithIds.put(R.id.button_anchor, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public DedicatedMembershipCardEan13BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DedicatedMembershipCardEan13BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Only the two views taken from slots 0 and 1 have their tags cleared; the views found by
        // id keep theirs.
        this.container.setTag(null);
        this.idValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; it alone is enough to make executeBindings rewrite
                // idValue.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this binding did not take it; a
        // value of the wrong type fails at the cast.
        if (BR.membersCard == variableId) {
            setMembersCard((Account.MembersCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMembersCard(@Nullable Account.MembersCard MembersCard) {
        this.mMembersCard = MembersCard;
        synchronized(this) {
            // OR keeps any bits already pending, such as a full refresh not yet executed.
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
            dirtyFlags = mDirtyFlags;
            // Copy-then-clear under the lock means a setter running while the views are updated
            // sets a fresh bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.Account.MembersCard MembersCard = mMembersCard;
        jp.tallevel.datamodel.Account.MembersCard.Member member = null;
        java.lang.String memberCard = null;

        // 0x3 is 0x1 | 0x2, so a new card or a full refresh both recompute the text.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves member null, and getFormattedNumber is then called with null.
                if (MembersCard != null) {
                    // read MembersCard.member
                    member = MembersCard.getMember();
                }

                // read MembersCard.member.formattedNumber
                memberCard = MembershipKt.getFormattedNumber(member);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // memberCard may be null here; it is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, memberCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersCard
        flag 1 (0x2L): null
    flag mapping end*/
}
