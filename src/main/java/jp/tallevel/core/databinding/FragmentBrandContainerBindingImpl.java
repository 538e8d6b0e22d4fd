/*
 * Drives the brand container screen from a single BrandSetting. The setting decides whether the
 * container shows at all and whether the tab area or the blank-state scroll view shows. It also
 * supplies the blank-state heading, message and settings button text. The setter and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits under the lock, and if either bit is set it recomputes and writes all six view properties
 * together.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FragmentBrandContainerBindingImpl extends FragmentBrandContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound values to slots 6 to 9. Slots 0 to 5 are the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView2;

    /**
     * Bit 0x1 marks a new BrandSetting and 0x2 a full refresh. The constructor replaces the
     * initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentBrandContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one per view index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentBrandContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its declared type, so a layout whose views don't match throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.Button) bindings[5]
                , (jp.tallevel.core.toolkit.view.MGReTabLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (jp.tallevel.brand.BrandViewPager) bindings[7]
        );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.settingsBtn.setTag(null);
        this.textViewMessage.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Queues the first pass, which shows the null-setting state until setBrandSetting is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.brandSetting is accepted. Any other id returns false and stores nothing.
        if (BR.brandSetting == variableId) {
            setBrandSetting((jp.tallevel.datamodel.BrandSetting) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrandSetting(@Nullable jp.tallevel.datamodel.BrandSetting BrandSetting) {
        // Stores the value, raises bit 0x1 under the lock, notifies listeners, then requests a
        // rebind. No view changes here.
        this.mBrandSetting = BrandSetting;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brandSetting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing in one locked step means a set arriving afterwards raises
            // its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandSettingBlankHeading = null;
        int tabsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String brandSettingSettingButtonMessage = null;
        boolean tabsEmpty = false;
        jp.tallevel.datamodel.BrandSetting brandSetting = mBrandSetting;
        java.lang.String brandSettingBlankMessage = null;
        int mboundView1AndroidVisibilityGoneAndroidVisibilityVisible = 0;
        int brandSettingViewGONEViewVISIBLE = 0;
        java.util.List<jp.tallevel.datamodel.BrandSetting.BrandTab> brandSettingTabs = null;

        // Mask 0x3 matches either bit, so any pending work recomputes everything below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (brandSetting != null) {
                // read BrandSetting.tabs
                brandSettingTabs = brandSetting.getTabs();
                // read BrandSetting.settingButtonMessage
                brandSettingSettingButtonMessage = brandSetting.getSettingButtonMessage();
                // read BrandSetting.blankHeading
                brandSettingBlankHeading = brandSetting.getBlankHeading();
                // read BrandSetting.blankMessage
                brandSettingBlankMessage = brandSetting.getBlankMessage();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (brandSetting == null) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read BrandSetting == null
            brandSettingViewGONEViewVISIBLE = ((brandSetting) == (null)) ? (View.GONE) : (View.VISIBLE);

            // tabsEmpty stays false when the setting or its tab list is null, so the blank-state
            // view appears only for a present but empty list.
            if (brandSettingTabs != null) {
                // read BrandSetting.tabs.empty
                tabsEmpty = brandSettingTabs.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (tabsEmpty) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }

            // read tabsEmpty ? View.VISIBLE : View.GONE
            tabsEmptyViewVISIBLEViewGONE = tabsEmpty ? View.VISIBLE : View.GONE;
            // read tabsEmpty ? View.GONE : View.VISIBLE
            mboundView1AndroidVisibilityGoneAndroidVisibilityVisible = tabsEmpty ? View.GONE : View.VISIBLE;

        }

        // Worked cases: a null setting hides container, shows mboundView1, hides mboundView2 and
        // passes null to the three texts. A setting with an empty tab list shows container and
        // mboundView2 and hides mboundView1. With one or more tabs, container and mboundView1 show
        // and mboundView2 is gone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(brandSettingViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityGoneAndroidVisibilityVisible);
            this.mboundView2.setVisibility(tabsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsBtn, brandSettingSettingButtonMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, brandSettingBlankMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, brandSettingBlankHeading);
        }
    }
}
