/*
 * Fills the news dialog from a News. It writes the brand name (shown only when non-empty), the
 * published date, the description, and the title (hidden when null), and it hides the detail
 * button when the view type is ViewType.NONE. setNews and invalidateAll mark mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags under the lock, derives every value
 * in one pass, and writes the five bound views together. Views with an id but no expression are
 * found through sViewsWithIds instead of binding tags.
 */
package jp.tallevel.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.RoundImageView;
import jp.tallevel.datamodel.Brand;
import jp.tallevel.datamodel.News;
import jp.tallevel.datamodel.ViewType;
import jp.tallevel.datamodel.extensions.DateKt;

public class NewsDialogBindingImpl extends NewsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no expressions to slots 6–10, after the tagged slots 0–5;
        // mapBindings stores each view it finds at its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.native_layout, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.border, 9);
        sViewsWithIds.put(R.id.close_btn, 10);
    }

    /**
     * No observable fields are registered, so in-place changes to a News are not noticed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public NewsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 dialog root, 1 title, 2 brand, 3 date, 4 description, 5 detail
        // button, then the id-mapped views 6–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (Button) bindings[10]
            , (LinearLayout) bindings[6]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (RoundImageView) bindings[8]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Only the six tagged views have their tags cleared; the views looked up by id are left
        // untouched.
        this.brandName.setTag(null);
        this.detailBtn.setTag(null);
        this.dialogLayout.setTag(null);
        this.textTextDay.setTag(null);
        this.textTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the full-refresh bit 0x2, which every pass tests through the 0x3
                // mask.
                mDirtyFlags = 2L;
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
        // Any id other than BR.news returns false, telling the caller this binding has no such
        // variable.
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
        // The News is stored before the locked flag update, so the pass that sees bit 0x1 reads
        // this value.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits raised during the view writes start another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int newsViewTypeViewTypeNONEViewGONEViewVISIBLE = 0;
        String newsBrandName = null;
        int newsBrandNameIsEmptyViewGONEViewVISIBLE = 0;
        News news = mNews;
        boolean newsBrandNameIsEmpty = false;
        String newsDescription = null;
        String newsTitle = null;
        Brand newsBrand = null;
        CharSequence newsPublishedAtGetDateStr = null;
        Date newsPublishedAt = null;
        boolean newsTitleIsNull = false;
        int newsTitleIsNullViewGONEViewVISIBLE = 0;
        boolean newsViewTypeViewTypeNONE = false;
        ViewType newsViewType = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null News: the brand name is null, so brandName is hidden; the title is
                // null, so titleTextView is hidden; and a null view type is not NONE, so detailBtn
                // stays VISIBLE.
                if (news != null) {
                    // read news.getDescription()
                    newsDescription = news.getDescription();
                    // read news.getBrand()
                    newsBrand = news.getBrand();
                    // read news.getPublishedAt()
                    newsPublishedAt = news.getPublishedAt();
                    // read news.getTitle()
                    newsTitle = news.getTitle();
                    // read news.getViewType()
                    newsViewType = news.getViewType();
                }

            // A missing Brand leaves the name null, which TextUtils.isEmpty counts as empty, so
            // the brand label goes GONE.
            if((newsBrand) != (null)) {
                // read news.getBrand().getName()
                newsBrandName = newsBrand.getName();
            }

                // read DateKt.getDateStr(news.getPublishedAt())
                newsPublishedAtGetDateStr = DateKt.getDateStr(newsPublishedAt);

            // read news.getTitle() == null
            newsTitleIsNull = (newsTitle) == (null);
            // read news.getViewType() == ViewType.NONE
            newsViewTypeViewTypeNONE = (newsViewType) == (ViewType.NONE);

            // Branch bits 0x80/0x40 (title null or not), 0x10/0x20 (view type) and 0x8/0x4 (brand
            // name) are set only on the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(newsTitleIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsViewTypeViewTypeNONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(news.getBrand().getName())
            newsBrandNameIsEmpty = TextUtils.isEmpty(newsBrandName);
            // read (news.getTitle() == null) ? View.GONE : View.VISIBLE
            newsTitleIsNullViewGONEViewVISIBLE = ((newsTitleIsNull) ? (View.GONE) : (View.VISIBLE));
            // read (news.getViewType() == ViewType.NONE) ? View.GONE : View.VISIBLE
            newsViewTypeViewTypeNONEViewGONEViewVISIBLE = ((newsViewTypeViewTypeNONE) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(newsBrandNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read TextUtils.isEmpty(news.getBrand().getName()) ? View.GONE : View.VISIBLE
            newsBrandNameIsEmptyViewGONEViewVISIBLE = ((newsBrandNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Text is set before visibility, so a hidden view still receives its value; for example,
        // an empty brand name is written as "" and then brandName goes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.brandName, newsBrandName);
            this.brandName.setVisibility(newsBrandNameIsEmptyViewGONEViewVISIBLE);
            this.detailBtn.setVisibility(newsViewTypeViewTypeNONEViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textTextDay, newsPublishedAtGetDateStr);
            // The description is always written here, separate from the title, whereas the cell
            // layout uses it only in place of a missing title.
            TextViewBindingAdapter.setText(this.textTextView, newsDescription);
            TextViewBindingAdapter.setText(this.titleTextView, newsTitle);
            this.titleTextView.setVisibility(newsTitleIsNullViewGONEViewVISIBLE);
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
