/*
 * Fills the news detail screen from a News and a link listener: the title, date, category and
 * brand line with its icon, description, external source name and link button, plus the visibility
 * of the poster area, page indicator and item list. setNews sets bit 0x1, setListener sets 0x2 and
 * invalidateAll sets 0x4. executeBindings recomputes every view value when 0x1 or 0x4 is set,
 * while a listener-only change just reruns the description setup with the current description.
 * Values for the category line, poster, link label and date come from helper functions on News and
 * Date.
 */
package jp.tallevel.core.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Date;
import java.util.List;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.core.ui.util.BindingUtils;
import jp.tallevel.datamodel.ExternalContent;
import jp.tallevel.datamodel.ItemSummary;
import jp.tallevel.datamodel.Media;
import jp.tallevel.datamodel.News;
import jp.tallevel.datamodel.extensions.DateKt;
import jp.tallevel.datamodel.extensions.NewsKt;
import jp.tallevel.webview.ui.MGReWebView;

public class ContentNewsDetailBindingImpl extends ContentNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 18 hold views that have ids but no expression; mapBindings fills a 19-slot
        // array in which slots 0 to 12 are the bound views, such as the root at 0 and the external
        // name text at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 13);
        sViewsWithIds.put(R.id.native_layout, 14);
        sViewsWithIds.put(R.id.srollView, 15);
        sViewsWithIds.put(R.id.imageViewPager, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
        sViewsWithIds.put(R.id.mediaInfo, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Text view at slot 9 that shows the external content name; the base class has no field for
     * it, so it is kept here.
     */
    @NonNull
    private final TextView mboundView9;

    public ContentNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ContentNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot 5 becomes contentLayout
        // and slot 13 becomes the web view. With 0 observed local fields, onFieldChange is never
        // relevant.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (Button) bindings[11]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ConstraintLayout) bindings[16]
            , (View) bindings[4]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[15]
            , (ViewPager) bindings[17]
            , (MGReWebView) bindings[13]
            );
        this.contentLayout.setTag(null);
        this.createDay.setTag(null);
        this.customFontTextView2.setTag(null);
        this.customFontTextView3.setTag(null);
        this.detailBtn.setTag(null);
        this.imageView2.setTag(null);
        this.imageViewLayout.setTag(null);
        this.line.setTag(null);
        // Views that have no base-class field are read straight from the mapped array.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pagerIndicator.setTag(null);
        this.recyclerView.setTag(null);
        this.redingTitle.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass bind every view from a null News and a null listener,
        // unless the setters run before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes every mask in executeBindings,
                // including the one for setupDescription, so pending 0x1 or 0x2 bits are not
                // needed.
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
        // Dispatches by BR id to the typed setter. Unknown ids return false, and a value of the
        // wrong type throws a ClassCastException in the cast.
        if (BR.news == variableId) {
            setNews((News) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ContentBindingAdapter.RegexLinkTextListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 lies outside mask 0x5, so a listener change skips the view property updates
            // and only reaches setupDescription.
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
            // Copies and clears the bits in one locked step, so setters called during this pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = mNews;
        ContentBindingAdapter.RegexLinkTextListener listener = mListener;
        float pagerIndicatorPaddingBottom = 0.0F;
        String categoryIconUrl = null;
        String newsDescription = null;
        int recyclerViewVisibility = 0;
        int pagerIndicatorVisibility = 0;
        int categoryIconVisibility = 0;
        int categoryAndBrandNamesMinHeight = 0;
        String externalContentName = null;
        int detailBtnVisibility = 0;
        String newsTitle = null;
        int categoryAndBrandNamesVisibility = 0;
        int externalContentNameVisibility = 0;
        int redingTitleVisibility = 0;
        int lineVisibility = 0;
        int imageViewLayoutVisibility = 0;
        CharSequence displayLinkLabel = null;
        String displayCategoryAndBrandNames = null;
        CharSequence newsDateStr = null;

        // Example: after setListener alone the flags are 0x2, so this block runs but its 0x5 part
        // is skipped, and only newsDescription is read for the description setup.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // These helpers receive news even when it is null, so they decide how the category
                // line looks for a missing News.
                categoryAndBrandNamesVisibility = NewsKt.getCategoryAndBrandNamesVisibility(news);
                displayCategoryAndBrandNames = NewsKt.getDisplayCategoryAndBrandNames(news);
                Media poster = NewsKt.getPoster(news);
                displayLinkLabel = NewsKt.getDisplayLinkLabel(news);
                categoryAndBrandNamesMinHeight = NewsKt.getCategoryAndBrandNamesMinHeight(news);
                News.Category newsCategory = null;
                List<Media> newsMedia = null;
                List<ItemSummary> newsItems = null;
                Uri newsUrl = null;
                ExternalContent newsExternalContent = null;
                Date newsPublishedAt = null;
                if (news != null) {
                    newsCategory = news.getCategory();
                    newsMedia = news.getMedia();
                    newsItems = news.getItems();
                    newsUrl = news.getUrl();
                    newsExternalContent = news.getExternalContent();
                    newsPublishedAt = news.getPublishedAt();
                    newsTitle = news.getTitle();
                }
                boolean hasPoster = poster != null;
                boolean hasUrl = newsUrl != null;
                boolean noExternalContent = newsExternalContent == null;
                newsDateStr = DateKt.getDateStr(newsPublishedAt);
                boolean hasTitle = newsTitle != null;
                // record which branch each condition took
                dirtyFlags |= hasPoster ? 0x100L : 0x80L;
                dirtyFlags |= hasUrl ? 0x100000L : 0x80000L;
                dirtyFlags |= noExternalContent ? 0x10L : 0x8L;
                if (hasTitle) {
                    dirtyFlags |= 0x40L | 0x1000L | 0x10000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x800L | 0x8000L;
                }
                Uri categoryIcon = newsCategory != null ? newsCategory.getIcon() : null;
                int mediaCount = newsMedia != null ? newsMedia.size() : 0;
                int itemCount = newsItems != null ? newsItems.size() : 0;
                externalContentName = newsExternalContent != null ? newsExternalContent.getName() : null;
                // The poster area uses GONE, so it collapses completely when there is no poster.
                imageViewLayoutVisibility = hasPoster ? View.VISIBLE : View.GONE;
                detailBtnVisibility = hasUrl ? View.VISIBLE : View.GONE;
                // The external source name shows whenever the news has an ExternalContent, even if
                // that content's name is null.
                externalContentNameVisibility = noExternalContent ? View.GONE : View.VISIBLE;
                redingTitleVisibility = hasTitle ? View.VISIBLE : View.GONE;
                // The divider turns INVISIBLE rather than GONE, so it keeps its space when the
                // title is hidden.
                lineVisibility = hasTitle ? View.VISIBLE : View.INVISIBLE;
                // The bottom padding depends on the title: default_zero_margin when a title
                // exists, the no-title padding otherwise, both read in pixels through
                // getDimension.
                pagerIndicatorPaddingBottom = pagerIndicator.getResources()
                        .getDimension(hasTitle ? R.dimen.default_zero_margin
                        : R.dimen.content_detail_pager_bottom_padding_for_no_tiltle);
                boolean noCategoryIcon = categoryIcon == null;
                // Example: one media entry gives mediaCount 1, so the page indicator is GONE; two
                // or more entries show it.
                boolean hasMultipleMedia = mediaCount > 1;
                boolean hasItems = itemCount > 0;
                dirtyFlags |= noCategoryIcon ? 0x40000L : 0x20000L;
                dirtyFlags |= hasMultipleMedia ? 0x400L : 0x200L;
                dirtyFlags |= hasItems ? 0x4000L : 0x2000L;
                categoryIconUrl = categoryIcon != null ? categoryIcon.toString() : null;
                categoryIconVisibility = noCategoryIcon ? View.GONE : View.VISIBLE;
                pagerIndicatorVisibility = hasMultipleMedia ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = hasItems ? View.VISIBLE : View.GONE;
            }
            // Read outside the 0x5 block, so a listener-only pass still has the current
            // description for setupDescription.
            if (news != null) {
                newsDescription = news.getDescription();
            }
        }

        // Runs on a news change or a full invalidation. When only bit 0x2 is set, every value
        // above is still at its default, which is why these writes are skipped then.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentLayout.setVisibility(categoryAndBrandNamesVisibility);
            TextViewBindingAdapter.setText(this.createDay, newsDateStr);
            this.customFontTextView2.setMinHeight(categoryAndBrandNamesMinHeight);
            TextViewBindingAdapter.setText(this.customFontTextView2, displayCategoryAndBrandNames);
            TextViewBindingAdapter.setText(this.customFontTextView3, newsDescription);
            TextViewBindingAdapter.setText(this.detailBtn, displayLinkLabel);
            this.detailBtn.setVisibility(detailBtnVisibility);
            this.imageView2.setVisibility(categoryIconVisibility);
            BindingUtils.loadImage(this.imageView2, categoryIconUrl);
            this.imageViewLayout.setVisibility(imageViewLayoutVisibility);
            this.line.setVisibility(lineVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, externalContentName);
            this.mboundView9.setVisibility(externalContentNameVisibility);
            // The padding is applied as a float through the library adapter, before the
            // indicator's visibility is set.
            ViewBindingAdapter.setPaddingBottom(this.pagerIndicator, pagerIndicatorPaddingBottom);
            this.pagerIndicator.setVisibility(pagerIndicatorVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            TextViewBindingAdapter.setText(this.redingTitle, newsTitle);
            this.redingTitle.setVisibility(redingTitleVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit, after the plain setText above, with the current listener; a
            // null news passes a null description.
            ContentBindingAdapter.setupDescription(this.customFontTextView3, newsDescription, listener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
