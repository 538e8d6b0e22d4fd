/*
 * Binds a Coupon and a RegexLinkTextListener to the coupon detail layout. setCoupon and
 * setListener store the value, set a dirty bit and request a rebind, and executeBindings later
 * takes a snapshot of those bits and writes the views. Coupon fields drive both text and
 * visibility, so empty or null values hide their views and a null coupon hides the whole
 * container. Bit 0x4 is the full-refresh bit set by invalidateAll, which the constructor calls so
 * the first pass writes every view. The four long-text views also go through
 * ContentBindingAdapter.setupDescription with the listener, and that step reruns when only the
 * listener changes.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FragmentCouponDetailBindingImpl extends FragmentCouponDetailBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots of the bindings array for views found by id; these take slots
     * 19 to 22, after slots 0 to 18, which hold the views the bindings write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_layout, 19);
        sViewsWithIds.put(R.id.fav_button, 20);
        sViewsWithIds.put(R.id.note_multiple_use, 21);
        sViewsWithIds.put(R.id.multiple_use_button, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Unlike the views passed to the base constructor, these bound views are held only here, for
     * executeBindings to write.
     */
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 23-element array, one slot per bound
     * or id-mapped view; the private constructor then casts each slot.
     */
    public FragmentCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order, and each index must match the
     * slot mapBindings filled; a mismatch throws ClassCastException or hands a view to the wrong
     * field. The 0 passed to super is the local field count, so no observable fields are tracked.
     */
    private FragmentCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            );
        // Each bound view's tag is reset to null once the view has been located in the bindings
        // array.
        this.brandName.setTag(null);
        this.container.setTag(null);
        this.couponCode.setTag(null);
        this.couponCodeCopyButton.setTag(null);
        this.couponCodeLabel.setTag(null);
        this.imageView.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.multipleUseLayout.setTag(null);
        this.textView.setTag(null);
        this.useButton.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit, so every view is written even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 instead of ORing. Because executeBindings tests masks 0x6 and
     * 0x7, bit 0x4 alone runs every binding step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit counts as pending, including the all-ones value the field starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter; an id matching neither variable returns false and
     * changes nothing. A value of the wrong type for a matching id throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener) variable);
        }
        else if (BR.coupon == variableId) {
            setCoupon((jp.tallevel.datamodel.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which is only in mask 0x7, so a listener-only change reruns the
     * setupDescription calls but rewrites no text or visibility.
     */
    @Override
    public void setListener(@Nullable jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is in both masks 0x6 and 0x7, so a new coupon, null included, rewrites
     * every view.
     */
    @Override
    public void setCoupon(@Nullable jp.tallevel.datamodel.Coupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the flags and both variables once, derives every value into locals, then writes the
     * views in two groups: texts, image and visibilities under mask 0x6, and setupDescription
     * under mask 0x7.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the variables into locals gives the whole pass one consistent pair, even if a
        // setter replaces a field meanwhile.
        jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener listener = mListener;
        jp.tallevel.datamodel.Coupon coupon = mCoupon;
        jp.tallevel.datamodel.CouponContent.CouponCodeText couponCouponCodeText = null;
        jp.tallevel.datamodel.Brand couponBrand = null;
        java.util.Date couponLastUsedAt = null;
        jp.tallevel.datamodel.CouponContent.Multiple couponMultiple = null;
        java.lang.String couponUsageRuleText = null;
        java.lang.String couponButtonText = null;
        java.lang.String couponCouponCode = null;
        java.lang.String couponTitle = null;
        android.net.Uri couponImage = null;
        java.lang.String couponNotes = null;
        java.lang.String couponAvailableStoresText = null;
        java.lang.String couponDescription = null;
        java.lang.String couponPresentation = null;
        java.lang.String couponCouponCodeTextButton = null;
        java.lang.String couponCouponCodeTextLabel = null;
        java.lang.String couponBrandName = null;
        java.lang.CharSequence couponUsablePeriodTime = null;
        java.lang.CharSequence couponLastUsedAtFormatted = null;
        java.lang.String usageRuleString = null;
        java.lang.String usablePeriodString = null;
        boolean couponIsNull = false;
        boolean couponLastUsedAtIsNull = false;
        boolean couponCouponCodeIsNull = false;
        boolean couponMultipleIsNotNull = false;
        boolean couponBrandNameIsEmpty = false;
        boolean couponNotesIsEmpty = false;
        boolean couponAvailableStoresTextIsEmpty = false;
        boolean couponDescriptionIsEmpty = false;
        boolean couponPresentationIsEmpty = false;
        int couponCodeVisibility = 0;
        int useButtonVisibility = 0;
        int containerVisibility = 0;
        int brandNameVisibility = 0;
        int lastUsedAtVisibility = 0;
        int textViewVisibility = 0;
        int usageRuleVisibility = 0;
        int multipleUseLayoutVisibility = 0;
        int notesVisibility = 0;
        int availableStoresTextVisibility = 0;
        int descriptionVisibility = 0;
        int presentationVisibility = 0;

        // Outer mask 0x7 covers listener, coupon and full refresh. Inner mask 0x6 covers only
        // coupon and full refresh, the cases that need the coupon-derived texts and visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null coupon every coupon field stays null, and the CouponExtKt functions
                // below are still called with null.
                if (coupon != null) {
                    // read coupon.couponCodeText
                    couponCouponCodeText = coupon.getCouponCodeText();
                    // read coupon.brand
                    couponBrand = coupon.getBrand();
                    // read coupon.lastUsedAt
                    couponLastUsedAt = coupon.getLastUsedAt();
                    // read coupon.buttonText
                    couponButtonText = coupon.getButtonText();
                    // read coupon.couponCode
                    couponCouponCode = coupon.getCouponCode();
                    // read coupon.multiple
                    couponMultiple = coupon.getMultiple();
                    // read coupon.title
                    couponTitle = coupon.getTitle();
                    // read coupon.usageRuleText
                    couponUsageRuleText = coupon.getUsageRuleText();
                    // read coupon.image
                    couponImage = coupon.getImage();
                }

                // read CouponExtKt.getUsablePeriodTime(coupon)
                couponUsablePeriodTime = jp.tallevel.datamodel.extensions.CouponExtKt.getUsablePeriodTime(coupon);
                // read CouponExtKt.getLastUsedAtFormatted(coupon)
                couponLastUsedAtFormatted = jp.tallevel.datamodel.extensions.CouponExtKt.getLastUsedAtFormatted(coupon);
                // read coupon == null
                couponIsNull = (coupon) == (null);
                // read CouponExtKt.getCouponCodeVisibility(coupon)
                couponCodeVisibility = jp.tallevel.datamodel.extensions.CouponExtKt.getCouponCodeVisibility(coupon);
                // read CouponExtKt.getUseButtonVisibility(coupon)
                useButtonVisibility = jp.tallevel.datamodel.extensions.CouponExtKt.getUseButtonVisibility(coupon);
            // These ORs change only the local copy of the flags, recording which branch of each
            // condition was taken; mDirtyFlags is not touched.
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Nested values are read only when their parent exists, so a coupon without
                // couponCodeText or brand leaves the button text, label and brand name null.
                if (couponCouponCodeText != null) {
                    // read coupon.couponCodeText.button
                    couponCouponCodeTextButton = couponCouponCodeText.getButton();
                    // read coupon.couponCodeText.label
                    couponCouponCodeTextLabel = couponCouponCodeText.getLabel();
                }

                // After this, the usage rule and usable period strings are formatted from string
                // resources with the coupon value as the argument, and a null coupon makes
                // containerVisibility GONE.
                if (couponBrand != null) {
                    // read coupon.brand.name
                    couponBrandName = couponBrand.getName();
                }

                // read coupon.lastUsedAt == null
                couponLastUsedAtIsNull = (couponLastUsedAt) == (null);
                // read coupon.couponCode == null
                couponCouponCodeIsNull = (couponCouponCode) == (null);
                // read coupon.multiple != null
                couponMultipleIsNotNull = (couponMultiple) != (null);
                // read @string/coupon_detail_usage_rule with coupon.usageRuleText
                usageRuleString = mboundView5.getResources().getString(R.string.coupon_detail_usage_rule, couponUsageRuleText);
                // read @string/coupon_detail_time with CouponExtKt.getUsablePeriodTime(coupon)
                usablePeriodString = mboundView4.getResources().getString(R.string.coupon_detail_time, couponUsablePeriodTime);
                // read coupon == null ? View.GONE : View.VISIBLE
                containerVisibility = ((couponIsNull) ? (View.GONE) : (View.VISIBLE));
            // Example: a coupon with null lastUsedAt gives the formatted-date view GONE and
            // textView VISIBLE; a non-null date gives the reverse, so only one of the two shows.
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponLastUsedAtIsNull) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            // A null couponCode shows the usage rule view, and any code hides it; the code views
            // themselves follow the separate getCouponCodeVisibility result.
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponCouponCodeIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // multipleUseLayout shows only when coupon.multiple is non-null.
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponMultipleIsNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read TextUtils.isEmpty(coupon.brand.name)
                couponBrandNameIsEmpty = android.text.TextUtils.isEmpty(couponBrandName);
                // read coupon.lastUsedAt == null ? View.GONE : View.VISIBLE
                lastUsedAtVisibility = ((couponLastUsedAtIsNull) ? (View.GONE) : (View.VISIBLE));
                // read coupon.lastUsedAt == null ? View.VISIBLE : View.GONE
                textViewVisibility = ((couponLastUsedAtIsNull) ? (View.VISIBLE) : (View.GONE));
                // read coupon.couponCode == null ? View.VISIBLE : View.GONE
                usageRuleVisibility = ((couponCouponCodeIsNull) ? (View.VISIBLE) : (View.GONE));
                // read coupon.multiple != null ? View.VISIBLE : View.GONE
                multipleUseLayoutVisibility = ((couponMultipleIsNotNull) ? (View.VISIBLE) : (View.GONE));
            // TextUtils.isEmpty treats null and "" alike, so a missing brand, a null name and an
            // empty name all hide brandName.
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponBrandNameIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read TextUtils.isEmpty(coupon.brand.name) ? View.GONE : View.VISIBLE
                brandNameVisibility = ((couponBrandNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }

                // These four texts are read outside the 0x6 check, because the setupDescription
                // calls under mask 0x7 need them even when only the listener changed.
                if (coupon != null) {
                    // read coupon.notes
                    couponNotes = coupon.getNotes();
                    // read coupon.availableStoresText
                    couponAvailableStoresText = coupon.getAvailableStoresText();
                    // read coupon.description
                    couponDescription = coupon.getDescription();
                    // read coupon.presentation
                    couponPresentation = coupon.getPresentation();
                }
            // Example: notes of "" or null gives notesVisibility GONE, and any other text gives
            // VISIBLE; the other three texts follow the same rule.
            if ((dirtyFlags & 0x6L) != 0) {

                // read TextUtils.isEmpty(coupon.notes)
                couponNotesIsEmpty = android.text.TextUtils.isEmpty(couponNotes);
                // read TextUtils.isEmpty(coupon.availableStoresText)
                couponAvailableStoresTextIsEmpty = android.text.TextUtils.isEmpty(couponAvailableStoresText);
                // read TextUtils.isEmpty(coupon.description)
                couponDescriptionIsEmpty = android.text.TextUtils.isEmpty(couponDescription);
                // read TextUtils.isEmpty(coupon.presentation)
                couponPresentationIsEmpty = android.text.TextUtils.isEmpty(couponPresentation);
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponNotesIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponAvailableStoresTextIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponDescriptionIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(couponPresentationIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read TextUtils.isEmpty(coupon.notes) ? View.GONE : View.VISIBLE
                notesVisibility = ((couponNotesIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(coupon.availableStoresText) ? View.GONE : View.VISIBLE
                availableStoresTextVisibility = ((couponAvailableStoresTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(coupon.description) ? View.GONE : View.VISIBLE
                descriptionVisibility = ((couponDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(coupon.presentation) ? View.GONE : View.VISIBLE
                presentationVisibility = ((couponPresentationIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Runs for a coupon change or a full refresh only. Texts go through
        // TextViewBindingAdapter.setText, and every visibility uses a value computed above.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null coupon or brand the name is null, so this view gets no text and is also
            // hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, couponBrandName);
            this.brandName.setVisibility(brandNameVisibility);
            this.container.setVisibility(containerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCode, couponCouponCode);
            // One couponCodeVisibility drives the code, its copy button, its label and
            // mboundView11, so the four show and hide together.
            this.couponCode.setVisibility(couponCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCodeCopyButton, couponCouponCodeTextButton);
            this.couponCodeCopyButton.setVisibility(couponCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCodeLabel, couponCouponCodeTextLabel);
            this.couponCodeLabel.setVisibility(couponCodeVisibility);
            // The URI is null when the coupon or its image is null, and BindingUtils.loadImage
            // receives it as is.
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.imageView, couponImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, couponAvailableStoresText);
            this.mboundView10.setVisibility(availableStoresTextVisibility);
            this.mboundView11.setVisibility(couponCodeVisibility);
            // mboundView15 takes its visibility from getUseButtonVisibility, while useButton below
            // receives only its text.
            this.mboundView15.setVisibility(useButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, couponLastUsedAtFormatted);
            this.mboundView16.setVisibility(lastUsedAtVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, couponTitle);
            // The usable period view gets only text here and keeps whatever visibility the layout
            // gives it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, usablePeriodString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, usageRuleString);
            // Shown only when the coupon has no couponCode, as derived above.
            this.mboundView5.setVisibility(usageRuleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, couponPresentation);
            this.mboundView7.setVisibility(presentationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, couponDescription);
            this.mboundView8.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, couponNotes);
            this.mboundView9.setVisibility(notesVisibility);
            // Visible only for a coupon whose multiple field is set.
            this.multipleUseLayout.setVisibility(multipleUseLayoutVisibility);
            this.textView.setVisibility(textViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useButton, couponButtonText);
        }
        // Also runs for a listener-only change (bit 0x1), so the four description views pick up a
        // new listener; their texts were read above even in that case.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each of the four views gets the same listener and null as the last argument, with
            // the text already set by the block above.
            jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.mboundView10, couponAvailableStoresText, listener, null);
            jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.mboundView7, couponPresentation, listener, null);
            jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.mboundView8, couponDescription, listener, null);
            jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.mboundView9, couponNotes, listener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): coupon
        flag 2 (0x4L): null
    flag mapping end*/
}
