/*
 * Fills the app image page from a PageImageItem. setPage stores the item, sets dirty bit 0x1,
 * notifies listeners and requests a rebind; executeBindings later reads the title, subtitle and
 * image and pushes them into the views. Views are found by tag, not id. The included
 * walkthrough_blank_view binding is held in mboundView0 and is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this binding. Bit 0x2 marks a full
 * refresh and is what invalidateAll sets.
 */
package jp.tallevel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.walkthrough.kotlin.domain.model.PageImageItem;

public class FragmentAppImageBindingImpl extends FragmentAppImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the four tagged views in slots 0 to 3, plus the included layout in slot 4.
        // The include is declared under the view at slot 0, the container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"walkthrough_blank_view"},
            new int[] {4},
            new int[] {jp.tallevel.app.R.layout.walkthrough_blank_view});
        // No views are mapped by id, so every slot is filled from tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final WalkthroughBlankViewBinding mboundView0;

    public FragmentAppImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 must cover both the tagged views and the include slot declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAppImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are: title text 1, subtitle 2, image 3, container 0. They are passed in the parent
        // constructor's order.
        super(bindingComponent, root, 0
            , (jp.tallevel.core.toolkit.view.CustomFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // These tags were only needed to locate the views during mapping.
        this.appealSubtext.setTag(null);
        this.appealimage.setTag(null);
        this.appealtext.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (jp.tallevel.app.databinding.WalkthroughBlankViewBinding) bindings[4];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, yet executeBindings tests 0x3, so a full refresh still rereads
                // the current page.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes a full refresh reach its views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only id accepted here and is the same id setPage notifies with. Any other id
        // returns false and leaves the binding unchanged.
        if (25 == variableId) {
            setPage((PageImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable PageImageItem Page) {
        // The item is stored before the bit is set, so any pass that sees the bit reads the new
        // item. Passing the same item again still marks the binding dirty and rebinds.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so its views follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setPage arriving during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageImageItem page = mPage;
        int pageImage = 0;
        int appealSubtextVisibility = 0;
        String pageSubtitle = null;
        String pageTitle = null;
        int appealtextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With page null the defaults stay: title and subtitle null and image 0. The title
                // is then GONE and the subtitle INVISIBLE.
                if (page != null) {
                    // read page.subtitle
                    pageSubtitle = page.getSubtitle();
                    // read page.title
                    pageTitle = page.getTitle();
                    // read page.image
                    pageImage = page.getImage();
                }
                // read page.title == null
                boolean pageTitleNull = false;


                // Only the title drives visibility. A page with a null title but a subtitle still
                // hides the subtitle, using INVISIBLE so it keeps its space, while the title uses
                // GONE and gives its space up.
                pageTitleNull = (pageTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(pageTitleNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read page.title == null ? View.GONE : View.VISIBLE
                appealtextVisibility = ((pageTitleNull) ? (View.GONE) : (View.VISIBLE));
                // read page.title == null ? View.INVISIBLE : View.VISIBLE
                appealSubtextVisibility = ((pageTitleNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appealSubtext, pageSubtitle);
            this.appealSubtext.setVisibility(appealSubtextVisibility);
            // pageImage is passed even when it is 0. How 0 is treated is left to
            // BindingUtils.setImageResource.
            jp.tallevel.core.ui.util.BindingUtils.setImageResource(this.appealimage, pageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appealtext, pageTitle);
            this.appealtext.setVisibility(appealtextVisibility);
        }
        // The include is bound at the end of every pass, whichever bits were set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
