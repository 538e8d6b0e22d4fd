/*
 * Concrete binding for activity_custom_develop. The static table assigns fourteen view ids to
 * slots 1 to 14, and mapBindings fills an array of 15 from the root, with the root LinearLayout in
 * slot 0. The constructor casts those slots into the parent's fields. With no variables or
 * observed fields there is one dirty bit, set by invalidateAll and taken by executeBindings.
 */
package jp.tallevel.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.app.R;

public class ActivityCustomDevelopBindingImpl extends ActivityCustomDevelopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a view means a new slot, a larger size at mapBindings and a matching cast. For
        // example, item_view_type is slot 12 and becomes itemViewType, the third constructor view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.message1, 2);
        sViewsWithIds.put(R.id.message2, 3);
        sViewsWithIds.put(R.id.message3, 4);
        sViewsWithIds.put(R.id.message4, 5);
        sViewsWithIds.put(R.id.message5, 6);
        sViewsWithIds.put(R.id.message8, 7);
        sViewsWithIds.put(R.id.message_notification, 8);
        sViewsWithIds.put(R.id.message_webview_setting, 9);
        sViewsWithIds.put(R.id.message_webview_useragent, 10);
        sViewsWithIds.put(R.id.webview_test, 11);
        sViewsWithIds.put(R.id.item_view_type, 12);
        sViewsWithIds.put(R.id.authentication_type, 13);
        sViewsWithIds.put(R.id.account_status_type, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomDevelopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCustomDevelopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, so nothing is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag before a rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one set during construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, matching how invalidateAll writes them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
