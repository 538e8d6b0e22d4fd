/*
 * Implements the dialog binding with a two-bit dirty mask, 0x1 for information and 0x2 for a full
 * refresh, so any pending change recomputes everything. executeBindings reads brand, view type,
 * description, title and publish date from the Information. It derives the date string and two
 * visibility values and writes them to the brand, day, body and title TextViews and to the detail
 * button. closeBtn, image, container, border and nativeLayout are captured by id but never written
 * here.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Information;

public class InformationDialogBindingImpl extends InformationDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id-only views go to slots 6 to 10; slots 0 to 5 come from binding tags, with the
    // dialogLayout root at 0.
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.native_layout, 7);
    sViewsWithIds.put(R.id.image, 8);
    sViewsWithIds.put(R.id.border, 9);
    sViewsWithIds.put(R.id.close_btn, 10);
  }

  public InformationDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover the six tagged views and the five id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private InformationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (jp.tallevel.core.toolkit.view.RoundImageView) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Only the tagged views lose their tags before setRootTag links root to this binding.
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
        // Since 0x3 is the only mask tested, this full-refresh bit has the same effect as an
        // information change.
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
    // Only information is recognised; any other id returns false.
    if (BR.information == variableId) {
      setInformation((Information) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setInformation(@Nullable Information Information) {
    this.mInformation = Information;
    synchronized(this) {
      // OR-ing keeps a pending full refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.information);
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
      // Snapshot and clear under one lock, so a setInformation during this pass is picked up by a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence informationDateStr = null;
    jp.tallevel.datamodel.Information information = mInformation;
    java.lang.String informationBrandNameTextUtilsIsEmptyInformationBrandName = null;
    int brandNameIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String informationTitle = null;
    jp.tallevel.datamodel.ViewType informationViewType = null;
    int informationViewTypeNoneViewVISIBLEViewGONE = 0;
    java.lang.String informationDescription = null;
    boolean informationViewTypeNotNone = false;
    boolean brandNameIsEmpty = false;
    java.util.Date informationPublishedAt = null;
    jp.tallevel.datamodel.Brand informationBrand = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With information null every field stays null and getDateStr receives a null
                // date.
                if (information != null) {
                    // read information.publishedAt
                    informationPublishedAt = information.getPublishedAt();
                    // read information.brand
                    informationBrand = information.getBrand();
                    // read information.viewType
                    informationViewType = information.getViewType();
                    // read information.description
                    informationDescription = information.getDescription();
                    // read information.title
                    informationTitle = information.getTitle();
                }


                // read DateKt.getDateStr(information.publishedAt)
                informationDateStr = jp.tallevel.datamodel.extensions.DateKt.getDateStr(informationPublishedAt);


                // read information.viewType != ViewType.NONE
                informationViewTypeNotNone = (informationViewType) != (jp.tallevel.datamodel.ViewType.NONE);
        if((dirtyFlags & 0x3L) != 0) {
                if(informationViewTypeNotNone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
            // A null brand leaves the name null, which TextUtils.isEmpty counts as empty.
            if(informationBrand != null) {
                // read information.brand.name
                informationBrandNameTextUtilsIsEmptyInformationBrandName = informationBrand.getName();
            }


                // read information.viewType != ViewType.NONE ? VISIBLE : GONE
                informationViewTypeNoneViewVISIBLEViewGONE = ((informationViewTypeNotNone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(information.brand.name)
            brandNameIsEmpty = android.text.TextUtils.isEmpty(informationBrandNameTextUtilsIsEmptyInformationBrandName);
            if((dirtyFlags & 0x3L) != 0) {
                if(brandNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read TextUtils.isEmpty(information.brand.name) ? GONE : VISIBLE
            brandNameIsEmptyViewGONEViewVISIBLE = ((brandNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: viewType NONE with a brand name of "" hides both detailBtn and brandName; with
    // information null, viewType is null, null != NONE holds, so detailBtn is VISIBLE while
    // brandName is GONE.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, informationBrandNameTextUtilsIsEmptyInformationBrandName);
      // Hidden when the brand is missing or its name is null or empty, whereas the detail layout
      // checks only for a missing brand.
      this.brandName.setVisibility(brandNameIsEmptyViewGONEViewVISIBLE);
      // Shown for every view type other than NONE, including a null type.
      this.detailBtn.setVisibility(informationViewTypeNoneViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextDay, informationDateStr);
      // The description goes in through plain setText, with no listener or setupDescription step
      // as in the detail layout.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, informationDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, informationTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
