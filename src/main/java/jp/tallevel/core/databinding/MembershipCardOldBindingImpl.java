/*
 * Pushes a bound member into the old card layout. setMember or invalidateAll sets a dirty bit and
 * asks for a rebind. executeBindings then formats the member's number and name through
 * MembershipKt and writes them into idValue and nameValue. The labels, card name and images are
 * found in the tree but left as the layout defines them. Edits made to the member object after it
 * is set are not tracked; the views change only on another setMember or invalidateAll.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.membership.ui.extensions.MembershipKt;

public class MembershipCardOldBindingImpl extends MembershipCardOldBinding  {

    /**
     * Slots 3 to 7 hold views that have ids but no expressions: cardImage, barcodeImage, cardName,
     * nameLabel and idLabel. Slots 0 to 2 are the tagged views: container, nameValue and idValue.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.barcodeImage, 4);
        sViewsWithIds.put(R.id.cardName, 5);
        sViewsWithIds.put(R.id.nameLabel, 6);
        sViewsWithIds.put(R.id.idLabel, 7);
    }

    public MembershipCardOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 8 views in one walk of the tree. Each array index is the slot number used by
        // the private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MembershipCardOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three tagged views carry marker tags, so only they are cleared.
        this.container.setTag(null);
        this.idValue.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass writes both values even if setMember is never
        // called. In that case the formatters receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2, the flag executeBindings treats like a member
                // change.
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
        if (BR.member == variableId) {
            setMember((jp.tallevel.datamodel.Account.MembersCard.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: flags left at 0x0 after a pass become 0x1 here, and 0x1 & 0x3 != 0 makes the next
     * pass reformat both values.
     */
    public void setMember(@Nullable jp.tallevel.datamodel.Account.MembersCard.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, so a concurrent setMember sets a new bit for
        // a following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.datamodel.Account.MembersCard.Member member = mMember;
        java.lang.String stringValue = null;
        java.lang.String nameValueMember = null;

        // Either bit recomputes both strings from the current member, including when it is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read MembershipKt.getFormattedNumber(member)
                stringValue = MembershipKt.getFormattedNumber(member);
                // read MembershipKt.getFormattedName(member)
                nameValueMember = MembershipKt.getFormattedName(member);
        }
        // Nothing is written on a pass that started with no dirty bits.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, stringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameValueMember);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
