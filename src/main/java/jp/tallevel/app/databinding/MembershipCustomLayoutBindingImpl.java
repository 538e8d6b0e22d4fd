/*
 * Binds a MembershipCustomLayout handler to the click listener of the single Button in
 * membership_custom_layout. setHandler stores the handler, sets flag 0x1 and schedules a pass,
 * while the constructor's invalidateAll sets flag 0x2. executeBindings takes and clears the flags
 * under the lock. If either bit is set, it installs one reused OnClickListenerImpl on the button
 * when a handler is present, or clears the listener when the handler is null. Clicks then go to
 * the static MembershipCustomLayout.onClick.
 */
package jp.tallevel.app.databinding;

import jp.tallevel.app.R;
import jp.tallevel.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class MembershipCustomLayoutBindingImpl extends MembershipCustomLayoutBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id entry, so both slots are filled from the views' binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * One listener instance is created lazily and reused across passes; each pass only swaps its
     * value.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public MembershipCustomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MembershipCustomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit. It is assigned rather than OR-ed, so a pending 0x1
                // is replaced; that causes no loss because the 0x3 check in executeBindings covers
                // both bits.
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
        // Only the handler id is accepted; any other id returns false and changes nothing.
        if (BR.handler == variableId) {
            setHandler((jp.tallevel.app.ui.membership.MembershipCustomLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable jp.tallevel.app.ui.membership.MembershipCustomLayout Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler bit; since 0x1 & 0x3 is nonzero, the next pass rebuilds the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.tallevel.app.ui.membership.MembershipCustomLayout handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: right after construction the flags are 0x2 and the handler is null. The
                // listener therefore stays null, and the button is given no click listener.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private jp.tallevel.app.ui.membership.MembershipCustomLayout value;
        public OnClickListenerImpl setValue(jp.tallevel.app.ui.membership.MembershipCustomLayout value) {
            this.value = value;
            // A null handler returns null rather than this, so the button's listener is cleared
            // instead of staying attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded, as the clicked view, to the static
            // MembershipCustomLayout.onClick.
            jp.tallevel.app.ui.membership.MembershipCustomLayout.onClick(arg0);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
