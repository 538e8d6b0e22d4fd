/*
 * Turns a News into news_cell view state: the published date as text, the image shown unless the
 * media list is empty, and title text that falls back to the description when the title is null.
 * setNews and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the lock, reads the News once, and writes all three views
 * when bit 0x1 or 0x2 was set. No observable fields are tracked, so edits made inside a News are
 * not shown until setNews or invalidateAll runs again.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;
import java.util.List;

import jp.tallevel.core.BR;
import jp.tallevel.datamodel.Media;
import jp.tallevel.datamodel.News;
import jp.tallevel.datamodel.extensions.DateKt;

public class NewsCellBindingImpl extends NewsCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout, held so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The local field count is 0, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public NewsCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array indexed by binding tag: 0 root, 1 image, 2 title, 3
        // day.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the tag numbers in the layout, or the casts below hit the wrong
        // view.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Lookup tags are cleared once mapped, and setRootTag stores this binding on root so it
        // can be retrieved from that view.
        this.day.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsImage.setTag(null);
        this.newsTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every view even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, dropping any pending 0x1 bit; this is harmless
                // because every pass tests 0x3, which covers both.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value keeps this true until the first executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.news is the only variable here, and any other id returns false with nothing changed.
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
        // The field is written before the locked flag update, so a pass that sees bit 0x1 after
        // taking the lock also sees this News.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on the news property, and requestRebind
        // schedules executeBindings for later instead of running it now.
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a setNews arriving while views are written raises
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newsDescription = null;
        String newsTitleText = null;
        News news = mNews;
        String newsTitle = null;
        int newsMediaIsEmptyViewGONEViewVISIBLE = 0;
        boolean newsMediaIsEmpty = false;
        List<Media> newsMedia = null;
        CharSequence newsPublishedAtGetDateStr = null;
        boolean newsTitleIsNotNull = false;
        Date newsPublishedAt = null;

        // Bit 0x1 (news set) and bit 0x2 (full invalidate) both require every derived value to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null News every read stays null, so getDateStr receives null and the
                // title text ends up null.
                if (news != null) {
                    // read news.getPublishedAt()
                    newsPublishedAt = news.getPublishedAt();
                    // read news.getTitle()
                    newsTitle = news.getTitle();
                    // read news.getMedia()
                    newsMedia = news.getMedia();
                }


                // read DateKt.getDateStr(news.getPublishedAt())
                newsPublishedAtGetDateStr = DateKt.getDateStr(newsPublishedAt);

            // read news.getTitle() != null
            newsTitleIsNotNull = (newsTitle) != (null);
            // 0x8 marks that the title is shown, 0x4 that the description is needed instead
            if((dirtyFlags & 0x3L) != 0) {
                if(newsTitleIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A null media list leaves newsMediaIsEmpty false, so the image stays VISIBLE; only a
            // non-null empty list hides it.
            if((newsMedia) != (null)) {
                // read news.getMedia().isEmpty()
                newsMediaIsEmpty = newsMedia.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsMediaIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read news.getMedia().isEmpty() ? View.GONE : View.VISIBLE
            newsMediaIsEmptyViewGONEViewVISIBLE = ((newsMediaIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // The description is read only on the null-title branch (bit 0x4). For example, a null
        // title with description "Sale" shows "Sale", and if both are null the text is null.
        if ((dirtyFlags & 0x4L) != 0) {

                    if (news != null) {
                        // read news.getDescription()
                        newsDescription = news.getDescription();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read (news.getTitle() != null) ? news.getTitle() : news.getDescription()
                newsTitleText = ((newsTitleIsNotNull) ? (newsTitle) : (newsDescription));
        }

        // All three views are written together, so any change to the News refreshes each one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.day, newsPublishedAtGetDateStr);
            this.newsImage.setVisibility(newsMediaIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.newsTitle, newsTitleText);
        }
    }
    /**
     * Bit 0x1 means news changed and bit 0x2 means full refresh; higher bits are set only on this
     * pass's local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
