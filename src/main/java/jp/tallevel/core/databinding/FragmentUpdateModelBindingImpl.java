/*
 * Binds a nullable membership card to the update layout. Setting the card marks dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the card's member, writes its formatted number
 * into the id text view, and hides the barcode area when the card is null. mDirtyFlags is the
 * state shared by the setter, invalidateAll and executeBindings, and it is always read and written
 * under the object's lock. Views are located once through mapBindings, using the id table below
 * and the tags on the bound views.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.membership.ui.extensions.MembershipKt;

public class FragmentUpdateModelBindingImpl extends FragmentUpdateModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // Views that have ids but no binding expression take slots 3 to 8 of the bindings array.
        // Slots 0 to 2 are filled from the tagged root, barcode area and id text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.barcodeImage, 4);
        sViewsWithIds.put(R.id.qrBarcodeImage, 5);
        sViewsWithIds.put(R.id.barcode_margin, 6);
        sViewsWithIds.put(R.id.qr_margin, 7);
        sViewsWithIds.put(R.id.close_btn, 8);
    }
    /**
     * Bit 0x1 means the card changed and 0x2 means a full rebind was asked for. Starting at -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentUpdateModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array gets 9 slots, one for each index 0 to 8 cast in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // These tags were used only to locate the bound views in mapBindings, so they are cleared
        // afterwards.
        this.barcodeArea.setTag(null);
        this.dialogLayout.setTag(null);
        this.idValue.setTag(null);
        setRootTag(root);
        // Forces a first bind with a null card, so the barcode area starts out GONE until a card
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x2 alone already passes the 0x3
                // mask tested in executeBindings.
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
        // Any other variable id returns false and the argument is ignored. A non-MembersCard
        // argument for this id fails the cast with ClassCastException.
        if (BR.membersCard == variableId) {
            setMembersCard((jp.tallevel.datamodel.Account.MembersCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMembersCard(@Nullable jp.tallevel.datamodel.Account.MembersCard MembersCard) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new card.
        this.mMembersCard = MembersCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.membersCard);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during the rebind sets
            // its bit again for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.Account.MembersCard membersCard = mMembersCard;
        java.lang.String membersCardMemberGetFormattedNumber = null;
        jp.tallevel.datamodel.Account.MembersCard.Member membersCardMember = null;
        int membersCardJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean membersCardJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the card is null, the member stays null and getFormattedNumber is called
                // with null.
                if (membersCard != null) {
                    // read membersCard.member
                    membersCardMember = membersCard.getMember();
                }


                // read membersCard == null
                membersCardJavaLangObjectNull = (membersCard) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(membersCardJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read MembershipKt.getFormattedNumber(membersCard.member)
                membersCardMemberGetFormattedNumber = MembershipKt.getFormattedNumber(membersCardMember);
                // read membersCard == null ? View.GONE : View.VISIBLE
                membersCardJavaLangObjectNullViewGONEViewVISIBLE = ((membersCardJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null card gives GONE. Any non-null card gives VISIBLE, even one whose
            // member is null.
            this.barcodeArea.setVisibility(membersCardJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, membersCardMemberGetFormattedNumber);
        }
    }

    /**
     * With a local field count of 0 nothing inside the card is observed, so its changes reach the
     * views only through setMembersCard or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
