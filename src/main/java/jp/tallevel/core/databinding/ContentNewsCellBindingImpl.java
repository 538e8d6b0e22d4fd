/*
 * Fills one news cell from a News: title or description, date text, category and brand names,
 * external media name, poster and category-icon images, and the visibility of the new label,
 * shopping cart icon, media container and images. setNews stores the model and sets dirty bit 0x1.
 * executeBindings later snapshots and clears mDirtyFlags, reads every needed News field in one
 * pass, derives strings and View.VISIBLE or GONE values, and writes them all to the views at once.
 * Helpers in NewsKt and DateKt supply names, visibility, poster and date text, and
 * BindingUtils.loadImage receives the image URLs as strings.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class ContentNewsCellBindingImpl extends ContentNewsCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views found by id fill slots 11 to 14. Slots 0 to 10 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.rightUpperCorner, 11);
        sViewsWithIds.put(R.id.mediaIcon, 12);
        sViewsWithIds.put(R.id.contentItem, 13);
        sViewsWithIds.put(R.id.articleUnderLine, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mediaContainer;

    public ContentNewsCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentNewsCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes content. Slot 1, the RelativeLayout media
        // container, is not in the base class and is kept by this subclass.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.content.setTag(null);
        this.contentLayout.setTag(null);
        this.day.setTag(null);
        this.itemImage.setTag(null);
        this.mainImage.setTag(null);
        // mediaContainer is held here because its visibility is bound, but it has no field in
        // ContentNewsCellBinding.
        this.mediaContainer = (android.widget.RelativeLayout) bindings[1];
        this.mediaContainer.setTag(null);
        this.mediaName.setTag(null);
        this.name.setTag(null);
        this.newLabel.setTag(null);
        this.shoppingCartIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; executeBindings tests the mask 0x3, so this bit
                // alone recomputes the whole cell.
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
        // Only BR.news is accepted; other ids return false. A non-News object fails at the cast.
        if (BR.news == variableId) {
            setNews((jp.tallevel.datamodel.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable jp.tallevel.datamodel.News News) {
        this.mNews = News;
        synchronized(this) {
            // ORed in so that a pending full invalidation (0x2) survives.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a setNews during the pass raises bits
            // for the next rebind instead of losing them.
            mDirtyFlags = 0;
        }
        // These defaults matter when news or one of its fields is null, because the derived
        // visibility values start from them, as traced at the null check below.
        int newsCategoryAndBrandNamesVisibility = 0;
        java.lang.String newsDisplayCategoryAndBrandNames = null;
        jp.tallevel.datamodel.Media newsPoster = null;
        android.net.Uri newsPosterThumbnail = null;
        java.lang.String newsPosterThumbnailToString = null;
        int newsPosterNullViewGONEViewVISIBLE = 0;
        jp.tallevel.datamodel.News.Category newsCategory = null;
        android.net.Uri newsCategoryIcon = null;
        java.lang.String newsCategoryIconToString = null;
        int newsCategoryIconNullViewGONEViewVISIBLE = 0;
        java.util.List<jp.tallevel.datamodel.Media> newsMedia = null;
        boolean newsMediaIsEmpty = false;
        int newsMediaIsEmptyViewGONEViewVISIBLE = 0;
        java.util.List<jp.tallevel.datamodel.ItemSummary> newsItems = null;
        int newsItemsSize = 0;
        int newsItemsViewVISIBLEViewGONE = 0;
        jp.tallevel.datamodel.ExternalContent newsExternalContent = null;
        java.lang.String newsExternalContentName = null;
        int newsExternalContentNullViewGONEViewVISIBLE = 0;
        java.util.Date newsPublishedAt = null;
        java.lang.CharSequence newsPublishedAtGetDateStr = null;
        boolean newsIsNew = false;
        int newsIsNewViewVISIBLEViewGONE = 0;
        java.lang.String newsTitle = null;
        java.lang.String newsDescription = null;
        java.lang.String newsTitleOrDescription = null;
        jp.tallevel.datamodel.News news = mNews;

        // A new News (0x1) and a full invalidation (0x2) both recompute every value; there is no
        // partial update per field.
        if ((dirtyFlags & 0x3L) != 0) {
                // read news.categoryAndBrandNamesVisibility
                newsCategoryAndBrandNamesVisibility = jp.tallevel.datamodel.extensions.NewsKt.getCategoryAndBrandNamesVisibility(news);
                // read news.displayCategoryAndBrandNames
                newsDisplayCategoryAndBrandNames = jp.tallevel.datamodel.extensions.NewsKt.getDisplayCategoryAndBrandNames(news);
                // read news.poster
                newsPoster = jp.tallevel.datamodel.extensions.NewsKt.getPoster(news);

                // Worked case with news null: isNew stays false, so newLabel is GONE. Media is
                // null, so isEmpty stays false and mediaContainer is VISIBLE. Items size stays 0,
                // so the cart is GONE. External content is null, so mediaName is GONE. The
                // category icon is null, so itemImage is GONE. Title is null, so the title view
                // gets null text.
                if (news != null) {
                    newsCategory = news.getCategory();
                    newsMedia = news.getMedia();
                    newsItems = news.getItems();
                    newsExternalContent = news.getExternalContent();
                    newsPublishedAt = news.getPublishedAt();
                    newsTitle = news.getTitle();
                    newsIsNew = news.isNew();
                }
                // Each branch sets one bit of a pair listed in the flag mapping. Of all these
                // branch bits, only 0x10 is tested later, to decide whether the description is
                // read.
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsIsNew) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read news.publishedAt.getDateStr()
                newsPublishedAtGetDateStr = jp.tallevel.datamodel.extensions.DateKt.getDateStr(newsPublishedAt);
                // For example, isNew true gives VISIBLE for newLabel and false gives GONE.
                newsIsNewViewVISIBLEViewGONE = ((newsIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsPoster == null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsExternalContent == null) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // A null title sets 0x10, which makes the step below read the description. A
                    // non-null title sets 0x20 and the description is skipped.
                    if(newsTitle != null) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // A null poster leaves the thumbnail null, so mainImage is hidden and loadImage
                // gets null.
                if (newsPoster != null) {
                    // read news.poster.thumbnail
                    newsPosterThumbnail = newsPoster.getThumbnail();
                }
                if (newsCategory != null) {
                    // read news.category.icon
                    newsCategoryIcon = newsCategory.getIcon();
                }
                // A null media list leaves newsMediaIsEmpty false and the container shown; only a
                // non-null empty list hides mediaContainer.
                if (newsMedia != null) {
                    // read news.media.isEmpty()
                    newsMediaIsEmpty = newsMedia.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsMediaIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // A null item list counts as size 0; for example, three items give size 3 and a
                // visible cart icon.
                if (newsItems != null) {
                    // read news.items.size()
                    newsItemsSize = newsItems.size();
                }
                if (newsExternalContent != null) {
                    // read news.externalContent.name
                    newsExternalContentName = newsExternalContent.getName();
                }

                newsPosterNullViewGONEViewVISIBLE = ((newsPoster == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                newsExternalContentNullViewGONEViewVISIBLE = ((newsExternalContent == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                newsMediaIsEmptyViewGONEViewVISIBLE = ((newsMediaIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsCategoryIcon == null) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsItemsSize > 0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // loadImage takes a String, so each Uri is converted here, and a null Uri passes
                // null.
                newsPosterThumbnailToString = ((newsPosterThumbnail != null) ? newsPosterThumbnail.toString() : null);
                newsCategoryIconToString = ((newsCategoryIcon != null) ? newsCategoryIcon.toString() : null);
                newsCategoryIconNullViewGONEViewVISIBLE = ((newsCategoryIcon == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                newsItemsViewVISIBLEViewGONE = ((newsItemsSize > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the description is only read when there is no title
        if ((dirtyFlags & 0x10L) != 0) {
                // The null check is still needed because 0x10 is also set when news itself is
                // null.
                if (news != null) {
                    newsDescription = news.getDescription();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // A non-null title wins even if it is empty: a title of "" shows empty text rather
                // than the description.
                newsTitleOrDescription = ((newsTitle != null) ? newsTitle : newsDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes run only when bit 0x1 or 0x2 was set, so every view is refreshed together
            // from the values above.
            this.contentLayout.setVisibility(newsCategoryAndBrandNamesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, newsPublishedAtGetDateStr);
            this.itemImage.setVisibility(newsCategoryIconNullViewGONEViewVISIBLE);
            // loadImage is called even when the icon is hidden, in which case it receives null.
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.itemImage, newsCategoryIconToString);
            this.mainImage.setVisibility(newsPosterNullViewGONEViewVISIBLE);
            jp.tallevel.core.ui.util.BindingUtils.loadImage(this.mainImage, newsPosterThumbnailToString);
            this.mediaContainer.setVisibility(newsMediaIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaName, newsExternalContentName);
            this.mediaName.setVisibility(newsExternalContentNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, newsDisplayCategoryAndBrandNames);
            this.newLabel.setVisibility(newsIsNewViewVISIBLEViewGONE);
            this.shoppingCartIcon.setVisibility(newsItemsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsTitleOrDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
        flag 2 (0x4L): news.isNew
        flag 3 (0x8L): news.isNew
        flag 4 (0x10L): news.title != null
        flag 5 (0x20L): news.title != null
        flag 6 (0x40L): news.externalContent == null
        flag 7 (0x80L): news.externalContent == null
        flag 8 (0x100L): news.poster == null
        flag 9 (0x200L): news.poster == null
        flag 10 (0x400L): news.items.size() > 0
        flag 11 (0x800L): news.items.size() > 0
        flag 12 (0x1000L): news.media.isEmpty()
        flag 13 (0x2000L): news.media.isEmpty()
        flag 14 (0x4000L): news.category.icon == null
        flag 15 (0x8000L): news.category.icon == null
    flag mapping end*/
}
