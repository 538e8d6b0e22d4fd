/*
 * Concrete binding for the stamp card popup dialog: it maps the root and nine child views into the
 * parent's fields, records which inputs changed in the mDirtyFlags bit set, and on rebind copies
 * StampCardPopup data into those views. setPopup, setListener and setVariable each set a bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, reads the popup and
 * records derived branch bits in its local copy, then updates text, visibility, enabled state and
 * the image. Popup-driven views change only when the popup or invalidate-all bit is set, while the
 * description setup also runs after a change to the listener alone.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.stampcard.StampCardPopup;

public class StampcardPopupDialogBindingImpl extends StampcardPopupDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only views that have ids but no bound expressions, in slots 7 to 9; slots 0 to 6
        // hold the root and the six bound views, which mapBindings finds through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.native_layout, 8);
        sViewsWithIds.put(R.id.close_btn, 9);
    }
    // 0x1: popup, 0x2: listener, 0x4: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StampcardPopupDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the six bound views at 1 to 6 and the three id-only views at 7
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StampcardPopupDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags after mapBindings has used them to place these views.
        this.border.setTag(null);
        this.detailBtn.setTag(null);
        this.dialogLayout.setTag(null);
        this.image.setTag(null);
        this.storeFavoriteButton.setTag(null);
        this.textTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first rebind fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone; executeBindings treats 0x4 like a
                // change to both variables, because it is part of both the 0x5 and 0x7 masks.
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
        boolean variableSet = true;
        // Returns true only for the popup and listener ids; a value of the wrong runtime type
        // makes the cast throw ClassCastException.
        if (BR.popup == variableId) {
            setPopup((StampCardPopup) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ContentBindingAdapter.RegexLinkTextListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopup(@Nullable StampCardPopup Popup) {
        // The field is written before the bit is set, so the rebind triggered by the bit reads the
        // new popup.
        this.mPopup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the binding itself, which is separate from scheduling the
        // view refresh below.
        notifyPropertyChanged(BR.popup);
        super.requestRebind();
    }
    public void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener Listener) {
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
            // Reading and clearing the bits in one locked step means a setter called during the
            // rebind sets fresh bits that lead to another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popupDescription = null;
        java.lang.String popupStoreFavoriteButtonFavoriteLabel = null;
        java.lang.String popupStoreFavoriteButtonUnFavoriteLabel = null;
        java.lang.String popupStoreFavoriteButtonLabel = null;
        boolean popupStoreFavoriteButtonFavorited = false;
        android.net.Uri popupImage = null;
        jp.tallevel.datamodel.stampcard.StampCardPopup.StoreFavoriteButton popupStoreFavoriteButton = null;
        java.lang.String popupTitle = null;
        jp.tallevel.datamodel.stampcard.StampCardPopup.LinkButton popupLinkButton = null;
        java.lang.String popupLinkButtonText = null;
        java.lang.String popupImageToString = null;
        jp.tallevel.datamodel.stampcard.StampCardPopup popup = mPopup;
        jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener listener = mListener;
        boolean popupImageNull = false;
        boolean popupStoreFavoriteButtonNotNull = false;
        boolean popupTitleEmpty = false;
        boolean popupLinkButtonNotNull = false;
        int popupImageVisibility = 0;
        int popupStoreFavoriteButtonVisibility = 0;
        int popupTitleVisibility = 0;
        int popupLinkButtonVisibility = 0;
        boolean popupStoreFavoriteButtonEnabled = false;

        // The mask 0x7 covers popup, listener and invalidate-all; any of these needs the popup
        // reads, because setupDescription at the end uses the description even when only the
        // listener changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (popup != null) {
                    // read popup.image
                    popupImage = popup.getImage();
                    // read popup.storeFavoriteButton
                    popupStoreFavoriteButton = popup.getStoreFavoriteButton();
                    // read popup.title
                    popupTitle = popup.getTitle();
                    // read popup.linkButton
                    popupLinkButton = popup.getLinkButton();
                }

                // read popup.image != null ? popup.image.toString() : null
                popupImageToString = ((popupImage) != (null)) ? (popupImage.toString()) : (null);
                // A null popup leaves all four reads null, so the image, favorite button, title,
                // border and link button all end up with visibility 8.
                popupImageNull = (popupImage) == (null);
                popupStoreFavoriteButtonNotNull = (popupStoreFavoriteButton) != (null);
                popupTitleEmpty = android.text.TextUtils.isEmpty(popupTitle);
                popupLinkButtonNotNull = (popupLinkButton) != (null);

            // Each test records the chosen alternative as a bit in the local copy: 0x800 or 0x1000
            // for the image, 0x8 or 0x10 for the favorite button, 0x20 or 0x40 for the title, 0x80
            // or 0x100 for the link button, and 0x200 or 0x400 for the favorite label, which later
            // decides which label is read.
            if ((dirtyFlags & 0x5L) != 0) {
                if (popupImageNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (popupStoreFavoriteButtonNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (popupTitleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (popupLinkButtonNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // This read sits outside the 0x5 test but inside 0x7; after a change to the
                // listener alone, popupStoreFavoriteButton is still null here, so favorited stays
                // false.
                if (popupStoreFavoriteButton != null) {
                    // read popup.storeFavoriteButton.favorited
                    popupStoreFavoriteButtonFavorited = popupStoreFavoriteButton.getFavorited();
                }
            // Example: favorited true sets 0x400, so only unFavoriteLabel is read, the label
            // becomes unFavoriteLabel and the button is disabled; favorited false sets 0x200,
            // which gives favoriteLabel on an enabled button.
            if ((dirtyFlags & 0x5L) != 0) {
                if (popupStoreFavoriteButtonFavorited) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read popup.linkButton.text
                popupLinkButtonText = popupLinkButton != null ? popupLinkButton.getText() : null;
                // 8 and 0 are View.GONE and View.VISIBLE, so, for example, a popup with no image
                // removes the image view from the layout.
                popupImageVisibility = (popupImageNull) ? (8) : (0);
                popupStoreFavoriteButtonVisibility = (popupStoreFavoriteButtonNotNull) ? (0) : (8);
                popupTitleVisibility = (popupTitleEmpty) ? (8) : (0);
                popupLinkButtonVisibility = (popupLinkButtonNotNull) ? (0) : (8);
                popupStoreFavoriteButtonEnabled = !popupStoreFavoriteButtonFavorited;
            }

                // Read whenever 0x7 is set, so setupDescription receives the current description
                // after a change to the listener alone as well.
                if (popup != null) {
                    // read popup.description
                    popupDescription = popup.getDescription();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (popupStoreFavoriteButton != null) {
                // read popup.storeFavoriteButton.favoriteLabel
                popupStoreFavoriteButtonFavoriteLabel = popupStoreFavoriteButton.getFavoriteLabel();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (popupStoreFavoriteButton != null) {
                // read popup.storeFavoriteButton.unFavoriteLabel
                popupStoreFavoriteButtonUnFavoriteLabel = popupStoreFavoriteButton.getUnFavoriteLabel();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read popup.storeFavoriteButton.favorited ? popup.storeFavoriteButton.unFavoriteLabel : popup.storeFavoriteButton.favoriteLabel
                popupStoreFavoriteButtonLabel = (popupStoreFavoriteButtonFavorited) ? (popupStoreFavoriteButtonUnFavoriteLabel) : (popupStoreFavoriteButtonFavoriteLabel);
        }
        // Every view update sits under 0x5, so a change to the listener alone leaves text,
        // visibility and the image untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // The border uses the title's visibility, so both disappear together when the title is
            // null or empty.
            this.border.setVisibility(popupTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailBtn, popupLinkButtonText);
            this.detailBtn.setVisibility(popupLinkButtonVisibility);
            this.image.setVisibility(popupImageVisibility);
            // Receives the image URI as a string, or null when the popup has no image.
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.image, popupImageToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeFavoriteButton, popupStoreFavoriteButtonLabel);
            this.storeFavoriteButton.setVisibility(popupStoreFavoriteButtonVisibility);
            this.storeFavoriteButton.setEnabled(popupStoreFavoriteButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, popupDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, popupTitle);
            this.titleTextView.setVisibility(popupTitleVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs after the plain setText above whenever the popup, the listener or everything
            // was invalidated, and passes null as its last argument.
            ContentBindingAdapter.setupDescription(this.textTextView, popupDescription, listener, null);
        }
    }
}
