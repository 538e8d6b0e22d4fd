/*
 * Binds a Store and a RegexLinkTextListener onto a store detail layout. Each setter records what
 * changed as a bit in mDirtyFlags (0x1 for the listener, 0x2 for the store, 0x4 for everything)
 * and asks for a rebind. executeBindings later takes and clears those bits and reads each needed
 * Store property once. It turns nulls, empty lists and counts into View.VISIBLE or View.GONE and
 * into display strings, then writes them to the views. Store-driven values are written only when
 * 0x2 or 0x4 is set, but the two description views are set up again on any bit, so a listener
 * change alone still reaches them.
 */
package jp.tallevel.core.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.Brand;
import jp.tallevel.datamodel.Item;
import jp.tallevel.datamodel.News;
import jp.tallevel.datamodel.Store;
import jp.tallevel.datamodel.extensions.BrandKt;
import jp.tallevel.datamodel.staffstart.Coordinates;
import jp.tallevel.datamodel.staffstart.Staff;

/**
 * Views that have no field in StoreDetailBinding are kept here as mboundViewN, where N is the
 * view's slot in the bindings array.
 */
public class StoreDetailBindingImpl extends StoreDetailBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings has no included bindings to
     * wire up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 30 to 40, so mapBindings also collects these views even
     * though no binding expression uses them; they reach the base class only as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srollView, 30);
        sViewsWithIds.put(R.id.viewPager, 31);
        sViewsWithIds.put(R.id.content_layout, 32);
        sViewsWithIds.put(R.id.labelLayout, 33);
        sViewsWithIds.put(R.id.store_staff_recycler_view, 34);
        sViewsWithIds.put(R.id.staff_read_more_label, 35);
        sViewsWithIds.put(R.id.store_staff_coordinate_recycler_view, 36);
        sViewsWithIds.put(R.id.staff_coordinate_read_more_label, 37);
        sViewsWithIds.put(R.id.shopMapButton, 38);
        sViewsWithIds.put(R.id.progress_layout, 39);
        sViewsWithIds.put(R.id.progress, 40);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The number in each mboundViewN name must match the bindings index it is cast from in the
     * constructor; a mismatch gives a ClassCastException or the wrong view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 41 is the size of the bindings array and covers slots 0 to 40; the highest slot, 40, is the
     * progress view registered in sViewsWithIds.
     */
    public StoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the base class its views by slot, then takes the remaining bound views as
     * mboundViewN. mDirtyFlags starts as all ones, and the invalidateAll call at the end sets it
     * to 0x4 and schedules the first executeBindings.
     */
    private StoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to find it,
        // so the views' tags are free for values written later, such as the tel and link Uri.
        this.businessHouesText.setTag(null);
        this.favoriteButton.setTag(null);
        this.fax.setTag(null);
        this.imageViewPager.setTag(null);
        // Slot 0 is the root FrameLayout of the layout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.newsList.setTag(null);
        this.phone.setTag(null);
        this.postSubTitle.setTag(null);
        this.redingTitle.setTag(null);
        this.shopPhoneButton.setTag(null);
        this.storeRegularHolidayText.setTag(null);
        this.storeStaffArea.setTag(null);
        this.storeStaffCoordinateArea.setTag(null);
        this.tutorialPagerIndicator.setTag(null);
        this.webUrl.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing because 0x4 lies inside both masks used later (0x6 and 0x7), so
        // it alone makes every write in executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this object's own flags decide the answer.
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
        // Returns false for any other id, so callers can tell that the variable does not belong to
        // this layout.
        if (BR.listener == variableId) {
            setListener((jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener) variable);
        }
        else if (BR.store == variableId) {
            setStore((Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 is inside mask 0x7 but not 0x6, so a pass caused only by this setter skips every
            // store-driven write and only repeats the two setupDescription calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // Schedules executeBindings rather than running it, so several setter calls before the
        // next frame are folded into one pass.
        super.requestRebind();
    }
    @Override
    public void setStore(@Nullable Store Store) {
        this.mStore = Store;
        synchronized(this) {
            // 0x2 is inside both masks, so the next pass rewrites every store-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change can ever ask for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock before reading any data, so a setter that runs
        // during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies, so a setter that swaps mStore mid-pass does not mix two stores in
        // one pass.
        jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener listener = mListener;
        Store store = mStore;

        // These defaults reach the views only through the guarded blocks below. Note that 0 equals
        // View.VISIBLE.
        java.lang.String storeBusinessHours = null;
        java.lang.String storeName = null;
        Store.FavoriteButton storeFavoriteButton = null;
        boolean faxNotNull = false;
        boolean telNotNull = false;
        java.lang.String zipCodeAndAddress = null;
        int favoriteButtonVisibility = 0;
        int accessVisibility = 0;
        int imageViewPagerVisibility = 0;
        int storeVisibility = 0;
        int labelsVisibility = 0;
        Uri linkUrl = null;
        java.lang.String storeRegularHoliday = null;
        int staffAreaVisibility = 0;
        java.lang.String formattedBrandNames = null;
        int descriptionVisibility = 0;
        boolean storeFavorited = false;
        int businessHoursVisibility = 0;
        int faxVisibility = 0;
        int telVisibility = 0;
        java.lang.String storeTel = null;
        int pagerIndicatorVisibility = 0;
        int coordinateAreaVisibility = 0;
        java.lang.String linkLabel = null;
        java.lang.String storeFax = null;
        java.lang.String storeAccess = null;
        int regularHolidayVisibility = 0;
        int freeTextVisibility = 0;
        java.lang.String storeFreeText = null;
        int linkVisibility = 0;
        int newsVisibility = 0;
        int brandsVisibility = 0;
        java.lang.String storeDescription = null;

        // 0x7 means anything changed, and 0x6 means the store changed or everything was
        // invalidated. Only the latter recomputes the store-driven values.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null store, storeVisibility becomes GONE and hides mboundView1, every
                // notNull test is false, and every isEmpty test stays false.
                boolean storeNotNull = store != null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (storeNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                Store.StaffStart storeStaffStart = null;
                List<Brand> storeBrands = null;
                List<Store.Image> storeImages = null;
                Store.Link storeLink = null;
                List<News> storeNews = null;
                List<Item.Label> storeLabels = null;
                java.lang.String storeZipCode = null;
                java.lang.String storeAddress = null;

                // Each getter is called exactly once per pass, and the results feed both the
                // visibility rules and the texts below.
                if (store != null) {
                    // read store.businessHours
                    storeBusinessHours = store.getBusinessHours();
                    // read store.staffStart
                    storeStaffStart = store.getStaffStart();
                    // read store.fax
                    storeFax = store.getFax();
                    // read store.brands
                    storeBrands = store.getBrands();
                    // read store.zipCode
                    storeZipCode = store.getZipCode();
                    // read store.name
                    storeName = store.getName();
                    // read store.favorited
                    storeFavorited = store.getFavorited();
                    // read store.images
                    storeImages = store.getImages();
                    // read store.favoriteButton
                    storeFavoriteButton = store.getFavoriteButton();
                    // read store.address
                    storeAddress = store.getAddress();
                    // read store.access
                    storeAccess = store.getAccess();
                    // read store.link
                    storeLink = store.getLink();
                    // read store.regularHoliday
                    storeRegularHoliday = store.getRegularHoliday();
                    // read store.news
                    storeNews = store.getNews();
                    // read store.labels
                    storeLabels = store.getLabels();
                    // read store.tel
                    storeTel = store.getTel();
                }
                // The favorited state chooses which favorite label is read later: bit 0x400 lets
                // the unfavorite label be fetched, and bit 0x200 lets the favorite label be
                // fetched.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (storeFavorited) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                storeVisibility = storeNotNull ? View.VISIBLE : View.GONE;
                boolean businessHoursNotNull = storeBusinessHours != null;
                faxNotNull = storeFax != null;
                // read store.brands.getFormattedBrandNames()
                formattedBrandNames = BrandKt.getFormattedBrandNames(storeBrands);
                // read store.zipCode + ("\n")
                java.lang.String zipCodeLine = storeZipCode + "\n";
                boolean favoriteButtonNotNull = storeFavoriteButton != null;
                boolean accessNotNull = storeAccess != null;
                boolean linkNotNull = storeLink != null;
                boolean regularHolidayNotNull = storeRegularHoliday != null;
                telNotNull = storeTel != null;

                // Each block below records its null test as extra bits in the local flags. Of
                // these, the tel block's 0x1000 and the fax block's 0x100000000000 later decide
                // whether the TEL and FAX texts are built.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (businessHoursNotNull) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (faxNotNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (favoriteButtonNotNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (accessNotNull) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (linkNotNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (regularHolidayNotNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (telNotNull) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // Both lists stay null when the store has no staffStart, and they count as zero
                // further down.
                List<Staff> staffStartStaff = null;
                List<Coordinates> staffStartCoordinates = null;
                if (storeStaffStart != null) {
                    // read store.staffStart.staff
                    staffStartStaff = storeStaffStart.getStaff();
                    // read store.staffStart.coordinates
                    staffStartCoordinates = storeStaffStart.getCoordinates();
                }

                // A null brand list leaves brandsIsEmpty false, so only a list that is present and
                // empty hides the brand views; news and labels below follow the same rule.
                boolean brandsIsEmpty = false;
                if (storeBrands != null) {
                    // read store.brands.isEmpty()
                    brandsIsEmpty = storeBrands.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (brandsIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // Size and emptiness are both read: emptiness drives the pager and size drives the
                // indicator. A null list keeps size 0 and isEmpty false.
                boolean imagesIsEmpty = false;
                int imagesSize = 0;
                if (storeImages != null) {
                    // read store.images.size()
                    imagesSize = storeImages.size();
                    // read store.images.isEmpty()
                    imagesIsEmpty = storeImages.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (imagesIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // With no link, the label and Uri stay null, and linkVisibility hides webUrl and
                // mboundView26 anyway.
                if (storeLink != null) {
                    // read store.link.label
                    linkLabel = storeLink.getLabel();
                    // read store.link.url
                    linkUrl = storeLink.getUrl();
                }

                boolean newsIsEmpty = false;
                if (storeNews != null) {
                    // read store.news.isEmpty()
                    newsIsEmpty = storeNews.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (newsIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                boolean labelsIsEmpty = false;
                if (storeLabels != null) {
                    // read store.labels.isEmpty()
                    labelsIsEmpty = storeLabels.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (labelsIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                businessHoursVisibility = businessHoursNotNull ? View.VISIBLE : View.GONE;
                faxVisibility = faxNotNull ? View.VISIBLE : View.GONE;
                // read store.zipCode + "\n" + store.address
                zipCodeAndAddress = zipCodeLine + storeAddress;
                favoriteButtonVisibility = favoriteButtonNotNull ? View.VISIBLE : View.GONE;
                accessVisibility = accessNotNull ? View.VISIBLE : View.GONE;
                linkVisibility = linkNotNull ? View.VISIBLE : View.GONE;
                regularHolidayVisibility = regularHolidayNotNull ? View.VISIBLE : View.GONE;
                telVisibility = telNotNull ? View.VISIBLE : View.GONE;
                brandsVisibility = brandsIsEmpty ? View.GONE : View.VISIBLE;
                // Example: 0 images hides both the pager and the indicator; 1 image shows the
                // pager but hides tutorialPagerIndicator; 3 images show both.
                boolean hasMultipleImages = imagesSize > 1;
                imageViewPagerVisibility = imagesIsEmpty ? View.GONE : View.VISIBLE;
                newsVisibility = newsIsEmpty ? View.GONE : View.VISIBLE;
                labelsVisibility = labelsIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (hasMultipleImages) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // A null list counts as 0, so a store without staffStart hides both the staff area
                // and the coordinate area.
                int staffCount = staffStartStaff != null ? staffStartStaff.size() : 0;
                int coordinatesCount = staffStartCoordinates != null ? staffStartCoordinates.size() : 0;
                pagerIndicatorVisibility = hasMultipleImages ? View.VISIBLE : View.GONE;
                boolean hasStaff = staffCount > 0;
                boolean hasCoordinates = coordinatesCount > 0;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (hasStaff) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (hasCoordinates) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                staffAreaVisibility = hasStaff ? View.VISIBLE : View.GONE;
                coordinateAreaVisibility = hasCoordinates ? View.VISIBLE : View.GONE;
            }

            // These two values are read outside the 0x6 block so that a listener-only pass (0x1)
            // still gives setupDescription the current description and freeText.
            if (store != null) {
                // read store.description
                storeDescription = store.getDescription();
                // read store.freeText
                storeFreeText = store.getFreeText();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                boolean descriptionNotNull = storeDescription != null;
                boolean freeTextNotNull = storeFreeText != null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (descriptionNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (freeTextNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                descriptionVisibility = descriptionNotNull ? View.VISIBLE : View.GONE;
                freeTextVisibility = freeTextNotNull ? View.VISIBLE : View.GONE;
            }
        }

        // read store.favoriteButton.favoriteLabel
        java.lang.String favoriteLabel = ((dirtyFlags & 0x200L) != 0 && storeFavoriteButton != null) ? storeFavoriteButton.getFavoriteLabel() : null;
        // Built only when the fax branch bit is set, that is, when a store pass found a non-null
        // fax; for example, a fax of 456 gives "FAX : 456".
        java.lang.String faxText = null;
        if ((dirtyFlags & 0x100000000000L) != 0) {
            // read "FAX : " + store.fax
            faxText = "FAX : " + storeFax;
        }
        int contactVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // read store.tel != null || store.fax != null
            boolean telOrFaxNotNull = telNotNull ? true : faxNotNull;
            if ((dirtyFlags & 0x6L) != 0) {
                if (telOrFaxNotNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // mboundView15 and mboundView16 share this value: they show when the store has a tel,
            // a fax or both, and are hidden only when both are null.
            contactVisibility = telOrFaxNotNull ? View.VISIBLE : View.GONE;
        }
        java.lang.String telText = null;
        // Example: a tel of 123 gives "TEL : 123". The prefix is built here and not in the layout
        // text.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read "TEL : " + store.tel
            telText = "TEL : " + storeTel;
        }
        // read store.favoriteButton.unfavoriteLabel
        java.lang.String unfavoriteLabel = ((dirtyFlags & 0x400L) != 0 && storeFavoriteButton != null) ? storeFavoriteButton.getUnfavoriteLabel() : null;

        java.lang.String favoriteButtonLabel = null;
        java.lang.String phoneLabel = null;
        java.lang.String faxLabel = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // read (store.favorited) ? (unfavoriteLabel) : (favoriteLabel)
            favoriteButtonLabel = storeFavorited ? unfavoriteLabel : favoriteLabel;
            // A missing tel or fax writes an empty string. The phone and fax views are hidden in
            // that case too, so no old text can stay visible.
            phoneLabel = telNotNull ? telText : "";
            faxLabel = faxNotNull ? faxText : "";
        }

        // Every store-driven write sits in this one block, so a listener-only pass leaves these
        // views exactly as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.businessHouesText, storeBusinessHours);
            this.businessHouesText.setVisibility(businessHoursVisibility);
            // The selected state follows store.favorited, while the text shows the label picked
            // for that same state.
            this.favoriteButton.setSelected(storeFavorited);
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
            TextViewBindingAdapter.setText(this.favoriteButton, favoriteButtonLabel);
            TextViewBindingAdapter.setText(this.fax, faxLabel);
            this.fax.setVisibility(faxVisibility);
            this.imageViewPager.setVisibility(imageViewPagerVisibility);
            this.mboundView1.setVisibility(storeVisibility);
            // The zip code and the address are joined by a newline into one text.
            TextViewBindingAdapter.setText(this.mboundView12, zipCodeAndAddress);
            this.mboundView13.setVisibility(accessVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, storeAccess);
            this.mboundView14.setVisibility(accessVisibility);
            this.mboundView15.setVisibility(contactVisibility);
            this.mboundView16.setVisibility(contactVisibility);
            this.mboundView20.setVisibility(businessHoursVisibility);
            this.mboundView22.setVisibility(regularHolidayVisibility);
            this.mboundView24.setVisibility(freeTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView25, storeFreeText);
            this.mboundView25.setVisibility(freeTextVisibility);
            this.mboundView26.setVisibility(linkVisibility);
            this.mboundView28.setVisibility(newsVisibility);
            this.mboundView5.setVisibility(brandsVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, formattedBrandNames);
            this.mboundView6.setVisibility(brandsVisibility);
            this.mboundView7.setVisibility(labelsVisibility);
            this.newsList.setVisibility(newsVisibility);
            TextViewBindingAdapter.setText(this.phone, phoneLabel);
            this.phone.setVisibility(telVisibility);
            TextViewBindingAdapter.setText(this.postSubTitle, storeName);
            TextViewBindingAdapter.setText(this.redingTitle, storeDescription);
            this.redingTitle.setVisibility(descriptionVisibility);
            // The raw tel string, without the "TEL : " prefix, is kept as the button's tag; it is
            // not displayed.
            this.shopPhoneButton.setTag(storeTel);
            TextViewBindingAdapter.setText(this.storeRegularHolidayText, storeRegularHoliday);
            this.storeRegularHolidayText.setVisibility(regularHolidayVisibility);
            this.storeStaffArea.setVisibility(staffAreaVisibility);
            this.storeStaffCoordinateArea.setVisibility(coordinateAreaVisibility);
            this.tutorialPagerIndicator.setVisibility(pagerIndicatorVisibility);
            // webUrl carries the link Uri as its tag and shows the link label as its text.
            this.webUrl.setTag(linkUrl);
            TextViewBindingAdapter.setText(this.webUrl, linkLabel);
            this.webUrl.setVisibility(linkVisibility);
        }
        // This runs on any dirty bit, including a listener-only change. It comes after the plain
        // setText calls on the same two views, mboundView25 and redingTitle, and passes the
        // current listener with null as the last argument.
        if ((dirtyFlags & 0x7L) != 0) {
            ContentBindingAdapter.setupDescription(this.mboundView25, storeFreeText, listener, null);
            ContentBindingAdapter.setupDescription(this.redingTitle, storeDescription, listener, null);
        }
    }
}
