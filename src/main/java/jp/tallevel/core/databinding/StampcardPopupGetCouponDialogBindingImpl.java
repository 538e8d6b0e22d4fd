/*
 * Binds a coupon popup dialog's views to a StampCardPopup and a link-text listener. The setters
 * store a variable, set its bit in mDirtyFlags and schedule a rebind. executeBindings then takes a
 * snapshot of the flags and clears them. From that snapshot it updates only the views that depend
 * on the changed bits. The title, description and link button text come from the popup, and the
 * title and link button hide when their data is missing. The description is also passed, with the
 * listener, to ContentBindingAdapter.setupDescription.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.stampcard.StampCardPopup;

public class StampcardPopupGetCouponDialogBindingImpl extends StampcardPopupGetCouponDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slots in the bindings array for views that carry no binding expression. The size 6
     * passed to mapBindings covers these slots 4 and 5 plus slots 0 to 3, which hold the root,
     * title, description and link button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
    }

    public StampcardPopupGetCouponDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StampcardPopupGetCouponDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the four bound views once mapBindings has located them.
        this.detailBtn.setTag(null);
        this.dialogLayout.setTag(null);
        this.textTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view, even before popup or listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. Bit 0x4 alone falls inside both
                // masks 0x5 and 0x7, so both update blocks in executeBindings run.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // ignored. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.popup == variableId) {
            setPopup((StampCardPopup) variable);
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
    public void setPopup(@Nullable StampCardPopup Popup) {
        this.mPopup = Popup;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
            // flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popup);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Copies and zeroes the flags in one locked step. A setter that runs during this pass
            // therefore marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popupDescription = null;
        jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener listener = mListener;
        java.lang.String popupTitle = null;
        java.lang.String popupLinkButtonText = null;
        int popupLinkButtonVisibility = 0;
        int popupTitleVisibility = 0;
        jp.tallevel.datamodel.stampcard.StampCardPopup.LinkButton popupLinkButton = null;
        jp.tallevel.datamodel.stampcard.StampCardPopup popup = mPopup;
        boolean popupTitleIsEmpty = false;
        boolean popupLinkButtonIsSet = false;

        // A change to popup, listener or full invalidation recomputes every derived value. With a
        // null popup all strings stay null, so the title counts as empty and is hidden, and the
        // link button is hidden.
        if ((dirtyFlags & 0x7L) != 0) {


                if (popup != null) {
                    // read popup.description
                    popupDescription = popup.getDescription();
                    // read popup.title
                    popupTitle = popup.getTitle();
                    // read popup.linkButton
                    popupLinkButton = popup.getLinkButton();
                }


                // read TextUtils.isEmpty(popup.title)
                popupTitleIsEmpty = android.text.TextUtils.isEmpty(popupTitle);
                // read popup.linkButton != null
                popupLinkButtonIsSet = (popupLinkButton) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(popupTitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(popupLinkButtonIsSet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The button text is read only when a link button exists; otherwise it stays null
                // while the button is GONE.
                if (popupLinkButton != null) {
                    // read popup.linkButton.text
                    popupLinkButtonText = popupLinkButton.getText();
                }

            // read TextUtils.isEmpty(popup.title) ? View.GONE : View.VISIBLE
            popupTitleVisibility = ((popupTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read popup.linkButton != null ? View.VISIBLE : View.GONE
            popupLinkButtonVisibility = ((popupLinkButtonIsSet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only a popup change or full invalidation rewrites texts and visibility. For example,
        // setListener alone leaves flags 0x2, and 0x2 & 0x5 is 0, so only the block below runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.detailBtn.setVisibility(popupLinkButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailBtn, popupLinkButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, popupDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, popupTitle);
            this.titleTextView.setVisibility(popupTitleVisibility);
        }
        // Also runs on a listener-only change (0x2), so a new listener is applied to the current
        // description without the popup being set again.
        if ((dirtyFlags & 0x7L) != 0) {

            jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.textTextView, popupDescription, listener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popup
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): popup.linkButton != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): popup.linkButton != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): TextUtils.isEmpty(popup.title) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(popup.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
