/*
 * Fills the stamp card fields from the inflated tree and copies three values of the bound
 * StampCard into two TextViews that have no ids. The first gets the expired-stamp text and its
 * visibility; the second gets the user guide text. setStampcard stores the card, sets dirty flag
 * 0x1 and requests a rebind; invalidateAll sets flag 0x2 for a full rebind. executeBindings later
 * takes and clears the flags under the object lock and writes those views when either flag is set.
 * Every other view is only exposed as a field for the fragment to drive.
 */
package jp.tallevel.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FragmentStampcardBindingImpl extends FragmentStampcardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id slots start at 3 because slot 0 is the root FrameLayout and slots 1 and 2 go to the
        // two bound TextViews, which are found through their binding tags. The top slot, 15, gives
        // the array size 16 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.stampcard_canvas, 5);
        sViewsWithIds.put(R.id.stampcard_background, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.stampcard_info_area, 8);
        sViewsWithIds.put(R.id.expiration_date_message, 9);
        sViewsWithIds.put(R.id.card_number, 10);
        sViewsWithIds.put(R.id.qr_scan_button, 11);
        sViewsWithIds.put(R.id.empty_layout, 12);
        sViewsWithIds.put(R.id.empty_heading, 13);
        sViewsWithIds.put(R.id.empty_message, 14);
        sViewsWithIds.put(R.id.progress_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentStampcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStampcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts follow the parameter order of the FragmentStampcardBinding constructor, not
        // slot order. For example, the card number is slot 10 but the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags left on the root and the two bound TextViews once mapping is
        // done; they are not read again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are written even if setStampcard is never called,
        // which shows the null-card state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Assigning it replaces the all-ones start value, and
                // the next pass still reads the current card because its mask covers this flag.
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
        // BR.stampcard is the only variable handled here. Any other id returns false, so the
        // caller knows nothing was set.
        if (BR.stampcard == variableId) {
            // The cast throws ClassCastException if the value is not a StampCard; null passes the
            // cast and is stored.
            setStampcard((jp.tallevel.datamodel.stampcard.StampCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStampcard(@Nullable jp.tallevel.datamodel.stampcard.StampCard Stampcard) {
        this.mStampcard = Stampcard;
        synchronized(this) {
            // OR keeps any full-rebind flag that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.stampcard);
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
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one card even if setStampcard runs during
        // it.
        jp.tallevel.datamodel.stampcard.StampCard stampcard = mStampcard;
        boolean stampcardStampExpired = false;
        java.lang.String stampcardStampExpiredText = null;
        java.lang.String stampcardUserGuideText = null;
        int stampcardStampExpiredViewVISIBLEViewGONE = 0;

        // Mask 0x3 matches either the card flag or the full-rebind flag, so either one recomputes
        // all three values. With a null card they stay false and null, so the notice text is
        // cleared and hidden. Example: stampExpired true gives VISIBLE; false gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (stampcard != null) {
                    // read stampcard.stampExpired
                    stampcardStampExpired = stampcard.getStampExpired();
                    // read stampcard.stampExpiredText
                    stampcardStampExpiredText = stampcard.getStampExpiredText();
                    // read stampcard.userGuideText
                    stampcardUserGuideText = stampcard.getUserGuideText();
                }

                // read stampcard.stampExpired ? View.VISIBLE : View.GONE
                stampcardStampExpiredViewVISIBLEViewGONE = ((stampcardStampExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stampcardStampExpiredText);
            // GONE is used rather than INVISIBLE, so a hidden notice takes no space in the layout.
            this.mboundView1.setVisibility(stampcardStampExpiredViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stampcardUserGuideText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stampcard
        flag 1 (0x2L): null
    flag mapping end*/
}
