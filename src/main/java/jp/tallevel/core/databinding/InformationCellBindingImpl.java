/*
 * Implements the cell binding by tracking pending changes in a bit mask and writing the date,
 * description and title of the current Information into three TextViews. setInformation and
 * invalidateAll set a bit and request a rebind. executeBindings later snapshots and clears the
 * mask, derives the display values and pushes them to the views. The container and mainImage views
 * are captured but never written here.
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

public class InformationCellBindingImpl extends InformationCellBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding tag are found by id and placed in slots 4 and 5; slots
    // 0 to 3 are filled from the binding tags on the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.mainImage, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public InformationCellBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns a six-slot array of the views this binding
    // needs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private InformationCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The binding tags are cleared once the views are captured; setRootTag then links root to this
    // binding so that bind and getBinding can find it.
    this.date.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Forces the first pass to write every view even if setInformation is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything; assigning instead of OR-ing replaces the all-ones
        // value left by the field initializer.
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
    // Only the information variable is recognised; any other id returns false, so the caller knows
    // nothing was applied.
    if (BR.information == variableId) {
      // A value that is not an Information throws ClassCastException here.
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
      // Bit 0x1 marks information as changed; OR-ing it keeps a pending full refresh.
      mDirtyFlags |= 0x1L;
    }
    // Listeners to BR.information are told of the change before the rebind is scheduled.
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
      // Reading and clearing under the same lock means a setter that runs during this pass sets a
      // fresh bit and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence informationDateStr = null;
    java.util.Date informationPublishedAt = null;
    jp.tallevel.datamodel.Information information = mInformation;
    java.lang.String informationDescription = null;
    java.lang.String informationTitle = null;

    // Either bit (mask 0x3) recomputes all three values; with information null they stay null and
    // getDateStr receives a null date.
    if ((dirtyFlags & 0x3L) != 0) {



                if (information != null) {
                    // read information.publishedAt
                    informationPublishedAt = information.getPublishedAt();
                    // read information.description
                    informationDescription = information.getDescription();
                    // read information.title
                    informationTitle = information.getTitle();
                }


                // read DateKt.getDateStr(information.publishedAt)
                informationDateStr = jp.tallevel.datamodel.extensions.DateKt.getDateStr(informationPublishedAt);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setText skips the assignment when the new text matches what the
      // view already shows.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, informationDateStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, informationDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, informationTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
