/*
 * Wraps the views of the fragment_staffstart_search_coordinates layout for a binding that has no
 * data variables, so its update cycle only sets and clears one dirty bit. The public constructor
 * calls mapBindings to walk the inflated tree into a 29-slot array. The private constructor then
 * casts each slot into the matching base-class field, clears the root's tag and schedules a first
 * pass. Because executeBindings writes nothing to any view, a pass only resets mDirtyFlags, after
 * which hasPendingBindings reports false.
 */
package jp.tallevel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.tallevel.core.R;

public class FragmentStaffstartSearchCoordinatesBindingImpl extends FragmentStaffstartSearchCoordinatesBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and is not listed
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.button is put at slot 27 below, and the private constructor casts
        // bindings[27] to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.layout_keyword, 3);
        sViewsWithIds.put(R.id.edittext_keyword, 4);
        sViewsWithIds.put(R.id.layout_brand, 5);
        sViewsWithIds.put(R.id.brand_title, 6);
        sViewsWithIds.put(R.id.brand_content, 7);
        sViewsWithIds.put(R.id.layout_height, 8);
        sViewsWithIds.put(R.id.height_title, 9);
        sViewsWithIds.put(R.id.height_content, 10);
        sViewsWithIds.put(R.id.layout_gender, 11);
        sViewsWithIds.put(R.id.gender_title, 12);
        sViewsWithIds.put(R.id.gender_content, 13);
        sViewsWithIds.put(R.id.layout_category, 14);
        sViewsWithIds.put(R.id.category_title, 15);
        sViewsWithIds.put(R.id.category_content, 16);
        sViewsWithIds.put(R.id.layout_tag, 17);
        sViewsWithIds.put(R.id.tag_title, 18);
        sViewsWithIds.put(R.id.tag_content, 19);
        sViewsWithIds.put(R.id.layout_product_code, 20);
        sViewsWithIds.put(R.id.product_code_title, 21);
        sViewsWithIds.put(R.id.product_code_layout, 22);
        sViewsWithIds.put(R.id.edittext_product_code, 23);
        sViewsWithIds.put(R.id.search_history_label, 24);
        sViewsWithIds.put(R.id.search_history_list, 25);
        sViewsWithIds.put(R.id.button_layout, 26);
        sViewsWithIds.put(R.id.button, 27);
        sViewsWithIds.put(R.id.progress, 28);
    }
    /**
     * This is the root ConstraintLayout taken from slot 0. It is not among the base-class fields,
     * so this class keeps its own reference.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStaffstartSearchCoordinatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 29 is the root slot plus the 28 ids mapped above. It must reach past the
        // highest slot, 28, for every cast in the private constructor to find its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentStaffstartSearchCoordinatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since this binding observes no fields. The remaining
        // arguments follow the base constructor's parameter order, not slot order. For example,
        // brandContent comes first but reads slot 7, so each cast index must match its parameter.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (Button) bindings[27]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[2]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[23]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextInputLayout) bindings[3]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (TextInputLayout) bindings[22]
            , (TextView) bindings[21]
            , (ProgressBar) bindings[28]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[24]
            , (RecyclerView) bindings[25]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag stores this binding on the root so
        // a later lookup from that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1 and requests the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the all-ones value held before
                // the constructor's invalidateAll runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll uses, so a concurrent
            // invalidation is not half-applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
