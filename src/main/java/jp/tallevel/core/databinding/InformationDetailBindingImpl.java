/*
 * Implements the detail binding with a three-bit dirty mask: 0x1 for information, 0x2 for listener
 * and 0x4 for a full refresh. Setters and invalidateAll set bits and request a rebind.
 * executeBindings snapshots the mask and derives brand, date, title, link label and description
 * from the Information. It writes them to the views and finally hands the description and listener
 * to ContentBindingAdapter.setupDescription. The views derived from information are rewritten only
 * when information or a full refresh is pending, while setupDescription runs whenever any bit is
 * set.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.Information;

public class InformationDetailBindingImpl extends InformationDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // nativeLayout, imageView and border are found by id and placed in slots 6 to 8; slots 0 to 5
    // come from the binding tags on the bound views.
    sViewsWithIds.put(R.id.native_layout, 6);
    sViewsWithIds.put(R.id.imageView, 7);
    sViewsWithIds.put(R.id.border, 8);
  }

  public InformationDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the tagged container root at 0, the bound text views and button at 1 to 5, then
    // the three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private InformationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[5]
        , (jp.tallevel.core.toolkit.view.AspectRatioImageView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Tags are cleared only on the views that carried binding tags; the id-only views are left
    // untouched.
    this.brandName.setTag(null);
    this.container.setTag(null);
    this.date.setTag(null);
    this.detailBtn.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Starts with a full refresh, so the first pass writes every view and calls setupDescription
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks used below, 0x5 and 0x7, so it triggers every write.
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
    // Recognises information and listener; any other id returns false.
    if (BR.information == variableId) {
      setInformation((Information) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ContentBindingAdapter.RegexLinkTextListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setInformation(@Nullable Information Information) {
    this.mInformation = Information;
    synchronized(this) {
      // Bit 0x1 selects the writes derived from information as well as the setupDescription call.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.information);
    super.requestRebind();
  }
  public void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 alone leads only to the setupDescription call, not to the text and visibility
      // writes.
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
      // Snapshot and clear under one lock, so changes made during this pass set new bits and
      // schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence informationDateStr = null;
    java.util.Date informationPublishedAt = null;
    jp.tallevel.datamodel.Information information = mInformation;
    java.lang.String informationBrandName = null;
    boolean informationBrandNull = false;
    int informationBrandNullViewGONEViewVISIBLE = 0;
    java.lang.String informationDescription = null;
    java.lang.String informationTitle = null;
    java.lang.CharSequence informationDisplayLinkLabel = null;
    jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener listener = mListener;
    jp.tallevel.datamodel.Brand informationBrand = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // Computed only when information or a full refresh is pending; after a listener-only
        // change these locals keep their defaults, and the writes that use them are skipped under
        // the same mask.
        if((dirtyFlags & 0x5L) != 0) {
                if (information != null) {
                    // read information.publishedAt
                    informationPublishedAt = information.getPublishedAt();
                    // read information.brand
                    informationBrand = information.getBrand();
                    // read information.title
                    informationTitle = information.getTitle();
                }


                // read InformationKt.getDisplayLinkLabel(information)
                informationDisplayLinkLabel = jp.tallevel.datamodel.extensions.InformationKt.getDisplayLinkLabel(information);
                // read DateKt.getDateStr(information.publishedAt)
                informationDateStr = jp.tallevel.datamodel.extensions.DateKt.getDateStr(informationPublishedAt);
                // read (information.brand) == (null)
                informationBrandNull = (informationBrand) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(informationBrandNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A missing brand leaves the name null.
                if(informationBrand != null) {
                    // read information.brand.name
                    informationBrandName = informationBrand.getName();
                }
                // read (information.brand) == (null) ? View.GONE : View.VISIBLE
                informationBrandNullViewGONEViewVISIBLE = ((informationBrandNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The description is read under the wider 0x7 mask because setupDescription needs it even
        // when only the listener changed.
        if(information != null) {
            // read information.description
            informationDescription = information.getDescription();
        }
    }
    // Example: setInformation then setListener before a pass gives 0x3; 0x3 & 0x5 is 0x1, so every
    // view is rewritten and setupDescription runs once with both new values.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, informationBrandName);
      // brandName is hidden only when the brand object is null; a brand with a null name stays
      // VISIBLE with no text.
      this.brandName.setVisibility(informationBrandNullViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, informationDateStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailBtn, informationDisplayLinkLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, informationDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, informationTitle);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs after the plain setText on text, so whatever it applies to that view comes last; the
      // final argument is always null here. Example: setListener alone gives 0x2, which fails 0x5
      // but passes 0x7, so only this call runs.
      jp.tallevel.core.ui.ContentBindingAdapter.setupDescription(this.text, informationDescription, listener, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
