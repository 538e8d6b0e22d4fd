/*
 * Binds a staff coordinate detail model to the detail screen's views, along with a nested staff
 * profile binding that is included in the layout. A caller sets the model through setCoordinate or
 * setVariable. That marks a dirty bit and schedules a rebind, and executeBindings later reads the
 * model once and pushes text, visibility and selection state into the views. The private long
 * mDirtyFlags is shared under the object's lock: bit 0x1 tracks the included profile binding, 0x2
 * the coordinate, and 0x4 a full invalidation. The included binding is invalidated, checked and
 * executed together with this one, so both stay in step.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FragmentStaffstartCoordinateDetailBindingImpl extends FragmentStaffstartCoordinateDetailBinding {

    /**
     * Describes the one included layout: which binding slot hosts it, its layout name, and the
     * slot that receives its binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total number of binding slots, indices 0 through 23, matching the count passed
        // to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Slot 13 is the LinearLayout that hosts the include, and slot 14 receives the included
        // staff profile binding, later passed to super as staffProfileView.
        sIncludes.setIncludes(13, 
            new String[] {"staffstart_staff_profile_view"},
            new int[] {14},
            new int[] {R.layout.staffstart_staff_profile_view});
        // These views are located by resource id rather than by binding tag, filling slots 15
        // through 23, which all come after the tagged slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.top_staff_layout, 16);
        sViewsWithIds.put(R.id.staff_image, 17);
        sViewsWithIds.put(R.id.staff_info_area, 18);
        sViewsWithIds.put(R.id.staff_info_area_2, 19);
        sViewsWithIds.put(R.id.favorite_number, 20);
        sViewsWithIds.put(R.id.related_tag_recycler_view, 21);
        sViewsWithIds.put(R.id.related_item_recycler_view, 22);
        sViewsWithIds.put(R.id.progress, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Root content container: executeBindings hides it (GONE) whenever the coordinate is null and
     * shows it otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Headline text for the related items section, which falls back to a string resource when the
     * model has no headline.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Parent of the included staff profile view. It is kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;

    /**
     * mapBindings walks the inflated view tree once and fills a 24-slot array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array by index.
     */
    public FragmentStaffstartCoordinateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentStaffstartCoordinateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included profile binding, which
        // reaches onFieldChange as localFieldId 0. Each array index must line up with its
        // parameter position in the base class constructor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (jp.tallevel.core.databinding.StaffstartStaffProfileViewBinding) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // The binding tags have already served to locate the views in mapBindings, so they are
        // cleared here.
        this.brandName.setTag(null);
        this.divider.setTag(null);
        this.indicatorDivider.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.pagerIndicator.setTag(null);
        this.publishDate.setTag(null);
        this.relatedItemArea.setTag(null);
        this.relatedTagArea.setTag(null);
        this.staffComment.setTag(null);
        this.staffCoordinateFavoriteButton.setTag(null);
        this.staffName.setTag(null);
        // Registers the included binding so its changes are delivered to onFieldChange and its
        // lifecycle follows this binding.
        setContainedBinding(this.staffProfileView);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with the full-invalidation bit and
        // schedules the first pass. Even with no coordinate set, the views then receive their
        // null-state visibility.
        invalidateAll();
    }

    /**
     * Sets only the 0x4 bit under the lock, so it replaces any pending bits rather than OR-ing
     * with them. It then cascades the invalidation to the included binding before requesting a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        staffProfileView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's dirty bits are nonzero or the included binding
     * has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (staffProfileView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.coordinate and returns false for any other id. A value of another type fails
     * at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.coordinate == variableId) {
            setCoordinate((jp.tallevel.datamodel.staffstart.CoordinatesDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x2. The next executeBindings pass then sees both the
     * flag and the new value, and observers are notified through BR.coordinate.
     */
    @Override
    public void setCoordinate(@Nullable jp.tallevel.datamodel.staffstart.CoordinatesDetail Coordinate) {
        this.mCoordinate = Coordinate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coordinate);
        super.requestRebind();
    }

    /**
     * Passes the same owner down so the included profile binding observes with the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        staffProfileView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the included profile binding, is handled. Other ids return false, which
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStaffProfileView((jp.tallevel.core.databinding.StaffstartStaffProfileViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Changes to single fields of the included
     * binding return false and are left for it to handle. Bit 0x1 alone does not enter the 0x6
     * blocks below; it only leads to executeBindingsOn for the nested binding.
     */
    private boolean onChangeStaffProfileView(jp.tallevel.core.databinding.StaffstartStaffProfileViewBinding StaffProfileView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. Changes that arrive
     * mid-pass then set fresh bits and schedule another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int coordinateViewVisibility = 0;
        java.lang.CharSequence coordinatePublishDate = null;
        java.util.List<jp.tallevel.datamodel.staffstart.CoordinatesDetail.Media> coordinateMedia = null;
        java.util.List<jp.tallevel.datamodel.staffstart.Tag> coordinateTags = null;
        jp.tallevel.datamodel.staffstart.StaffFull coordinateStaff = null;
        java.util.Date coordinatePublishedAt = null;
        java.util.List<jp.tallevel.datamodel.staffstart.Item> coordinateItems = null;
        java.lang.String coordinateComment = null;
        boolean coordinateFavorited = false;
        java.lang.String coordinateItemHeadline = null;
        boolean coordinateCommentNull = false;
        boolean coordinateItemHeadlineNotNull = false;
        int coordinateMediaSize = 0;
        boolean coordinateTagsEmpty = false;
        java.lang.String coordinateStaffName = null;
        java.lang.String coordinateStaffLabelName = null;
        boolean coordinateItemsEmpty = false;
        boolean coordinateMediaMultiple = false;
        boolean coordinateStaffNameNotNull = false;
        boolean coordinateStaffLabelNameNotNull = false;
        int coordinateCommentVisibility = 0;
        int coordinateMediaIndicatorVisibility = 0;
        int coordinateRelatedTagsVisibility = 0;
        int coordinateRelatedItemsVisibility = 0;
        int staffNameViewVisibility = 0;
        int brandNameViewVisibility = 0;
        // mCoordinate is read once, so every view in this pass reflects the same model even if
        // setCoordinate runs concurrently.
        jp.tallevel.datamodel.staffstart.CoordinatesDetail coordinate = mCoordinate;

        // Bits 0x2 (coordinate changed) and 0x4 (full invalidation) both require recomputing every
        // derived value.
        if ((dirtyFlags & 0x6L) != 0) {
                // Each such block records in the local dirtyFlags copy which branch of a condition
                // was taken. The stored field is not touched.
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinate != null) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // With a null coordinate, every getter result keeps its default value: null,
                    // false or 0.
                    if (coordinate != null) {
                        coordinateMedia = coordinate.getMedia();
                        coordinateTags = coordinate.getTags();
                        coordinateStaff = coordinate.getStaff();
                        coordinatePublishedAt = coordinate.getPublishedAt();
                        coordinateItems = coordinate.getItems();
                        coordinateComment = coordinate.getComment();
                        coordinateFavorited = coordinate.getFavorited();
                        coordinateItemHeadline = coordinate.getItemHeadline();
                    }

                    // coordinate != null ? View.VISIBLE : View.GONE
                    coordinateViewVisibility = (coordinate != null) ? 0 : 8;
                    // Formats the publish date through the datamodel extension. The value may be
                    // null when the coordinate or its date is null.
                    coordinatePublishDate = jp.tallevel.datamodel.extensions.DateKt.getDateStr(coordinatePublishedAt);
                    coordinateCommentNull = (coordinateComment) == (null);
                    coordinateItemHeadlineNotNull = (coordinateItemHeadline) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinateCommentNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinateItemHeadlineNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // A null media list counts as size 0, so the page indicator is hidden.
                    coordinateMediaSize = (coordinateMedia) != (null) ? coordinateMedia.size() : 0;
                    // A null tag list is treated as not empty, so the related tag area stays
                    // visible. For example, null tags give false, which gives visibility 0
                    // (VISIBLE).
                    coordinateTagsEmpty = ((coordinateTags) != (null)) ? (coordinateTags.isEmpty()) : (false);
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinateTagsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    if (coordinateStaff != null) {
                        coordinateStaffName = coordinateStaff.getName();
                        coordinateStaffLabelName = coordinateStaff.getLabelName();
                    }

                    // As with tags, null items count as not empty and keep the related item area
                    // visible.
                    coordinateItemsEmpty = ((coordinateItems) != (null)) ? (coordinateItems.isEmpty()) : (false);
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinateItemsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // coordinate.comment == null ? View.GONE : View.VISIBLE
                coordinateCommentVisibility = ((coordinateCommentNull) ? (8) : (0));
                // The indicator needs at least two media. Size 1 gives false (GONE), and size 2
                // gives true (VISIBLE).
                coordinateMediaMultiple = (coordinateMediaSize) > (1);
                // coordinate.tags.isEmpty() ? View.GONE : View.VISIBLE
                coordinateRelatedTagsVisibility = ((coordinateTagsEmpty) ? (8) : (0));
                coordinateStaffNameNotNull = (coordinateStaffName) != (null);
                coordinateStaffLabelNameNotNull = (coordinateStaffLabelName) != (null);
                // coordinate.items.isEmpty() ? View.GONE : View.VISIBLE
                coordinateRelatedItemsVisibility = ((coordinateItemsEmpty) ? (8) : (0));
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinateMediaMultiple) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinateStaffNameNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(coordinateStaffLabelNameNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // coordinate.media.size() > 1 ? View.VISIBLE : View.GONE
                coordinateMediaIndicatorVisibility = ((coordinateMediaMultiple) ? (0) : (8));
                // coordinate.staff.name != null ? View.VISIBLE : View.GONE
                staffNameViewVisibility = ((coordinateStaffNameNotNull) ? (0) : (8));
                // coordinate.staff.labelName != null ? View.VISIBLE : View.GONE
                brandNameViewVisibility = ((coordinateStaffLabelNameNotNull) ? (0) : (8));
        }
        java.lang.String coordinateItemHeadlineOrDefault = null;
        // When itemHeadline is null, the text falls back to the related items string resource,
        // read through mboundView12's resources.
        if ((dirtyFlags & 0x6L) != 0) {

                    // coordinate.itemHeadline ?? @string/staff_start_coordinate_detail_related_items
                    coordinateItemHeadlineOrDefault = ((coordinateItemHeadlineNotNull ? coordinateItemHeadline : mboundView12.getResources().getString(R.string.staff_start_coordinate_detail_related_items)));
        }
        // All views are written only when the coordinate changed or everything was invalidated.
        // The divider shares the comment's visibility, and the indicator divider shares the pager
        // indicator's visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, coordinateStaffLabelName);
            this.brandName.setVisibility(brandNameViewVisibility);
            this.divider.setVisibility(coordinateCommentVisibility);
            this.indicatorDivider.setVisibility(coordinateMediaIndicatorVisibility);
            this.mboundView1.setVisibility(coordinateViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, coordinateItemHeadlineOrDefault);
            this.pagerIndicator.setVisibility(coordinateMediaIndicatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishDate, coordinatePublishDate);
            this.relatedItemArea.setVisibility(coordinateRelatedItemsVisibility);
            this.relatedTagArea.setVisibility(coordinateRelatedTagsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffComment, coordinateComment);
            this.staffComment.setVisibility(coordinateCommentVisibility);
            // The favorite button's selected state mirrors the favorited flag; a null coordinate
            // leaves it unselected.
            this.staffCoordinateFavoriteButton.setSelected(coordinateFavorited);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffName, coordinateStaffName);
            this.staffName.setVisibility(staffNameViewVisibility);
            // Hands the staff object, which may be null, to the included profile binding. Its own
            // executeBindings then renders it.
            staffProfileView.setStaff(coordinateStaff);
        }
        // Runs outside the 0x6 check, so a change flagged only by bit 0x1 still refreshes the
        // nested profile view.
        executeBindingsOn(staffProfileView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staffProfileView
        flag 1 (0x2L): coordinate
        flag 2 (0x4L): null
    flag mapping end*/
}
