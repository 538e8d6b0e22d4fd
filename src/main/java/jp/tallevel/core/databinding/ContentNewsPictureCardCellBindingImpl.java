/*
 * Keeps the news picture card views in step with a News item by marking pending work in a bit mask
 * and rewriting the views in one pass. setNews and invalidateAll set bits under the object's lock
 * and request a rebind. executeBindings later takes and clears the mask, derives the link label,
 * the title text and the title and button visibilities from the item, and applies them. Only the
 * title and button get values; the image, label, icons and gradient are just looked up by id.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.News;

public class ContentNewsPictureCardCellBindingImpl extends ContentNewsPictureCardCellBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions, mapped to slots 3 to 7 of the bindings array;
     * slots 0 to 2 (root, title, button) come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainImage, 3);
        sViewsWithIds.put(R.id.newLabel, 4);
        sViewsWithIds.put(R.id.gradient_effect_view, 5);
        sViewsWithIds.put(R.id.mediaIcon, 6);
        sViewsWithIds.put(R.id.shoppingCartIcon, 7);
    }

    public ContentNewsPictureCardCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing observable is watched, which is why onFieldChange
     * simply returns false.
     */
    private ContentNewsPictureCardCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags once the views are found; setRootTag then links the root view
        // back to this binding.
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first pass fills the views even if setNews is never called.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2 alone; because the pass tests 0x3, this recomputes every
     * value from mNews.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true only for BR.news; other ids are ignored, and a non-News value for that id fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.news == variableId) {
            setNews((News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1 so the requested rebind reads it; listeners of this
     * binding's news property are notified as well.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setNews made during this pass sets its bit again
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence newsDisplayLinkLabel = null;
        jp.tallevel.datamodel.PictureCardStyle newsPictureCardStyle = null;
        java.lang.String newsTitle = null;
        java.lang.String newsDescription = null;
        java.lang.String titleText = null;
        int titleVISIBLEViewGONE = 0;
        int buttonVISIBLEViewGONE = 0;
        boolean newsDisplayPictureCardTitle = false;
        jp.tallevel.datamodel.News news = mNews;
        boolean newsTitleNotNull = false;
        boolean newsPictureCardStyleDisplayButton = false;

        // Runs when the item changed (0x1) or everything was invalidated (0x2); all derived values
        // are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // read News.displayPictureCardTitle
                newsDisplayPictureCardTitle = jp.tallevel.datamodel.extensions.NewsKt.getDisplayPictureCardTitle(news);
                // read News.displayLinkLabel
                newsDisplayLinkLabel = jp.tallevel.datamodel.extensions.NewsKt.getDisplayLinkLabel(news);
            // Bits from 0x4 up go only to the local copy, recording which way each condition went
            // for the reads below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsDisplayPictureCardTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // With news null the title and style stay null, so the title text ends up null and
                // the button is hidden.
                if (news != null) {
                    // read News.title
                    newsTitle = news.getTitle();
                    // read News.pictureCardStyle
                    newsPictureCardStyle = news.getPictureCardStyle();
                }

                // read News.displayPictureCardTitle ? View.VISIBLE : View.GONE
                titleVISIBLEViewGONE = ((newsDisplayPictureCardTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read !(News.title == null)
            newsTitleNotNull = !(newsTitle == null);
            // Bit 0x4 marks a missing title and makes the description be read: title null and
            // description "Sale" gives the title view "Sale".
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsTitleNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read News.pictureCardStyle != null && News.pictureCardStyle.displayButton
                newsPictureCardStyleDisplayButton = (newsPictureCardStyle != null) && newsPictureCardStyle.getDisplayButton();
            // A null style counts as false, so the button is GONE unless a style exists and its
            // displayButton is true.
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsPictureCardStyleDisplayButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read View.VISIBLE : View.GONE
                buttonVISIBLEViewGONE = ((newsPictureCardStyleDisplayButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (news != null) {
                    // read News.description
                    newsDescription = news.getDescription();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                    // read !(News.title == null) ? News.title : News.description
                    titleText = (newsTitleNotNull) ? (newsTitle) : (newsDescription);
        }
        // All four writes happen whenever any bit is set; TextViewBindingAdapter.setText skips
        // text equal to what is already shown.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, newsDisplayLinkLabel);
            this.button.setVisibility(buttonVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setVisibility(titleVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
        flag 2 (0x4L): News.title == null
        flag 3 (0x8L): News.title != null
        flag 4 (0x10L): !News.displayPictureCardTitle
        flag 5 (0x20L): News.displayPictureCardTitle
        flag 6 (0x40L): !News.pictureCardStyle.displayButton
        flag 7 (0x80L): News.pictureCardStyle.displayButton
    flag mapping end*/
}
