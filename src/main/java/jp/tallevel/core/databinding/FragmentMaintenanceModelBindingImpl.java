/*
 * Concrete binding for the maintenance layout: it shows the members card's formatted number, hides
 * the barcode area when there is no card, and renders the message text through
 * ContentBindingAdapter.setupDescription with the link listener. Each setter stores its value,
 * sets its own bit, notifies observers and requests a rebind. executeBindings takes a snapshot of
 * the bits and updates only the views whose inputs changed. The card bit 0x2 or a full invalidate
 * 0x8 refreshes the barcode area and id text; the message bit 0x1, the listener bit 0x4 or 0x8
 * refreshes the message.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FragmentMaintenanceModelBindingImpl extends FragmentMaintenanceModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two barcode image views have ids but no expressions, so they fill slots 4 and 5.
        // Slots 0 to 3 are found by binding tag.
        sViewsWithIds.put(R.id.barcodeImage, 4);
        sViewsWithIds.put(R.id.qrBarcodeImage, 5);
    }

    public FragmentMaintenanceModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has 6 slots: four tagged views and two id'd image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMaintenanceModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot map: 0 root dialogLayout, 1 message, 2 barcodeArea, 3 idValue, 4 and 5 the image
        // views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // These four views were located by binding tag, so those markers are cleared.
        this.barcodeArea.setTag(null);
        this.dialogLayout.setTag(null);
        this.idValue.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks (0xa and 0xd), so a full invalidate refreshes every bound
                // view.
                mDirtyFlags = 0x8L;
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
        // Three ids are recognized; any other id returns false, and a value of the wrong type
        // fails its cast.
        if (BR.messageValue == variableId) {
            setMessageValue((java.lang.String) variable);
        }
        else if (BR.membersCard == variableId) {
            setMembersCard((jp.tallevel.datamodel.Account.MembersCard) variable);
        }
        else if (BR.listener == variableId) {
            setListener((jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageValue(@Nullable java.lang.String MessageValue) {
        this.mMessageValue = MessageValue;
        synchronized(this) {
            // Bits: message 0x1, card 0x2, listener 0x4. The field is set before its bit, so the
            // pass that sees the bit reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageValue);
        super.requestRebind();
    }
    @Override
    public void setMembersCard(@Nullable jp.tallevel.datamodel.Account.MembersCard MembersCard) {
        this.mMembersCard = MembersCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.membersCard);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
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
        java.lang.String messageValue = mMessageValue;
        jp.tallevel.datamodel.Account.MembersCard membersCard = mMembersCard;
        java.lang.String membersCardMemberFormattedNumber = null;
        int membersCardViewGONEViewVISIBLE = 0;
        jp.tallevel.datamodel.Account.MembersCard.Member membersCardMember = null;
        boolean membersCardNull = false;
        jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener listener = mListener;

        // 0xa is the card bit 0x2 together with the invalidate bit 0x8. For example,
        // setMembersCard(null) leaves 0x2, so the area becomes GONE and getFormattedNumber
        // receives a null member.
        if ((dirtyFlags & 0xaL) != 0) {



                // read membersCard == null
                membersCardNull = (membersCard) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(membersCardNull) {
                        // Records the null-test branch only in the local copy; mDirtyFlags is
                        // unaffected.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // This guard keeps getMember from being called on a null card; membersCardMember
                // then stays null.
                if (membersCard != null) {
                    // read membersCard.member
                    membersCardMember = membersCard.getMember();
                }


                // read membersCard == null ? View.GONE : View.VISIBLE
                membersCardViewGONEViewVISIBLE = ((membersCardNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read membersCard.member.formattedNumber
                membersCardMemberFormattedNumber = jp.tallevel.membership.ui.extensions.MembershipKt.getFormattedNumber(membersCardMember);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // GONE, unlike INVISIBLE, also removes the barcode area's space from the layout.
            this.barcodeArea.setVisibility(membersCardViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, membersCardMemberFormattedNumber);
        }
        // 0xd combines message 0x1, listener 0x4 and invalidate 0x8, so either input or a full
        // invalidate re-runs setupDescription, which gets null as its last argument.
        if ((dirtyFlags & 0xdL) != 0) {

            jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.message, messageValue, listener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageValue
        flag 1 (0x2L): membersCard
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): membersCard == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): membersCard == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
