/*
 * Binds one News value onto a multi-column news cell: the brand name, the date text, a main image
 * from the poster thumbnail, a cart icon shown when the news has items, and a title that falls
 * back to the description. setNews stores the value and sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and both then ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and pushes the derived values into the views. No observable fields are watched, so
 * the views change only after setNews or invalidateAll.
 */
package jp.tallevel.core.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;
import java.util.List;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.core.ui.util.BindingUtils;
import jp.tallevel.datamodel.Brand;
import jp.tallevel.datamodel.ItemSummary;
import jp.tallevel.datamodel.Media;
import jp.tallevel.datamodel.News;
import jp.tallevel.datamodel.extensions.DateKt;
import jp.tallevel.datamodel.extensions.NewsKt;

/**
 * Supplies the binding logic for the view fields that ContentNewsCellMultiColumnBinding receives
 * through its constructor.
 */
public class ContentNewsCellMultiColumnBindingImpl extends ContentNewsCellMultiColumnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; each value is the view's slot in
        // the array filled by mapBindings, which has 11 slots, so slots 0 to 5 hold the bound
        // views and 6 to 10 hold these.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaIcon, 6);
        sViewsWithIds.put(R.id.contentItem, 7);
        sViewsWithIds.put(R.id.content_item_background, 8);
        sViewsWithIds.put(R.id.articleUnderLine, 9);
        sViewsWithIds.put(R.id.newLabel, 10);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ContentNewsCellMultiColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 11-slot array that the private
        // constructor casts into the base class's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentNewsCellMultiColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 9, the
        // FrameLayout, goes first and the root ConstraintLayout at slot 0 goes third. The 0 is the
        // count of observed local fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (AspectRatioImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // Only the six views that receive values in executeBindings have their tags reset here.
        this.brandName.setTag(null);
        this.content.setTag(null);
        this.day.setTag(null);
        this.mainImage.setTag(null);
        this.shoppingCartIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views from a null News
        // even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is overwritten; this loses
                // nothing, because 0x2 alone makes executeBindings recompute every view from
                // mNews.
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
        // Accepts only BR.news; any other id returns false, telling the caller this layout has no
        // such variable. A non-News value passed for BR.news fails the cast with a
        // ClassCastException.
        if (BR.news == variableId) {
            setNews((News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable News News) {
        // The field is written before the dirty bit, so the rebind reads the new value whenever it
        // runs.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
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
            // Copies and clears the bits in one locked step, so a setNews that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = mNews;
        String newsTitle = null;
        String newsBrandName = null;
        CharSequence newsDateStr = null;
        boolean hasTitle = false;
        int mainImageVisibility = 0;
        String thumbnailUrl = null;
        int shoppingCartIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            List<ItemSummary> newsItems = null;
            Brand newsBrand = null;
            Date newsPublishedAt = null;
            if (news != null) {
                newsItems = news.getItems();
                newsBrand = news.getBrand();
                newsPublishedAt = news.getPublishedAt();
                newsTitle = news.getTitle();
            }
            // Called even when news is null; its result decides both the main image's visibility
            // and its thumbnail URL.
            Media poster = NewsKt.getPoster(news);
            int itemCount = newsItems != null ? newsItems.size() : 0;
            newsBrandName = newsBrand != null ? newsBrand.getName() : null;
            newsDateStr = DateKt.getDateStr(newsPublishedAt);
            hasTitle = newsTitle != null;
            boolean posterMissing = poster == null;
            // 0x10 marks that the description has to be read
            if (hasTitle) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            dirtyFlags |= posterMissing ? 0x80L : 0x40L;
            Uri thumbnail = poster != null ? poster.getThumbnail() : null;
            // Example: a news with three items gives itemCount 3, so the cart icon is VISIBLE;
            // null items or an empty list give 0 and GONE.
            boolean hasItems = itemCount > 0;
            // INVISIBLE keeps the main image's space in the cell when there is no poster, whereas
            // the cart icon below uses GONE and gives its space up.
            mainImageVisibility = posterMissing ? View.INVISIBLE : View.VISIBLE;
            dirtyFlags |= hasItems ? 0x8L : 0x4L;
            thumbnailUrl = thumbnail != null ? thumbnail.toString() : null;
            shoppingCartIconVisibility = hasItems ? View.VISIBLE : View.GONE;
        }
        // The description is fetched only when the title is null, so getDescription is never
        // called for a titled news; a null news also yields null here.
        String newsDescription = (dirtyFlags & 0x10L) != 0 && news != null ? news.getDescription() : null;
        String displayText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with a null title and the description "Sale", "Sale" is shown. A title of
            // "" counts as present and shows as empty, because only null triggers the fallback.
            displayText = hasTitle ? newsTitle : newsDescription;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.brandName, newsBrandName);
            TextViewBindingAdapter.setText(this.day, newsDateStr);
            this.mainImage.setVisibility(mainImageVisibility);
            // Runs after the visibility set above, and gets a null URL when there is no poster or
            // the poster has no thumbnail.
            BindingUtils.loadImageWithEmptyVisibility(this.mainImage, thumbnailUrl, 0);
            this.shoppingCartIcon.setVisibility(shoppingCartIconVisibility);
            TextViewBindingAdapter.setText(this.title, displayText);
        }
    }
}
