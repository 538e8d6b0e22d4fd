/*
 * Applies a VersionModel to the version screen. setVersion stores the model, sets dirty bit 0x1
 * and requests a rebind. executeBindings copies and clears the dirty bits under the lock, reads
 * the version, core version, id and license from the model, and writes them to three text views.
 * The first line is built from the version_format string resource, with the version and the core
 * version as its arguments. The logo, app name title and second image have no bindings and are
 * only exposed through the base class fields.
 */
package jp.tallevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.tallevel.core.BR;
import jp.tallevel.core.R;

public class FragmentVersionBindingImpl extends FragmentVersionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // Views with ids but no binding take slots 4 to 6. Slots 0 to 3 come from the tagged root,
        // the two text views and the license text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.versionlogo, 4);
        sViewsWithIds.put(R.id.appNameTitle, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shows the version_format string filled with version and core version.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the model's id.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind. The initial -1 is replaced by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, covering indices 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The root scroll view and the two unnamed text views are not exposed by the base class,
        // so they are kept here privately.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textLicense.setTag(null);
        setRootTag(root);
        // The first bind runs with a null model, so every bound text is set from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings.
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
        if (BR.version == variableId) {
            setVersion((jp.tallevel.app.domain.model.VersionModel) variable);
        }
        else {
            // Ids other than BR.version return false without touching any state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable jp.tallevel.app.domain.model.VersionModel Version) {
        // The model is stored before the dirty bit is set, so the requested rebind sees it.
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.version);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a setVersion call made during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        jp.tallevel.app.domain.model.VersionModel version = mVersion;
        java.lang.String stringFormatVersionVersionGetVersionVersionGetCoreVersion = null;
        java.lang.String versionGetCoreVersion = null;
        java.lang.String versionGetLicense = null;
        java.lang.String versionGetId = null;
        java.lang.String versionGetVersion = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null. getString still runs, with both
                // format arguments null, and the id and license views receive null text.
                if (version != null) {
                    // read version.coreVersion
                    versionGetCoreVersion = version.getCoreVersion();
                    // read version.license
                    versionGetLicense = version.getLicense();
                    // read version.id
                    versionGetId = version.getId();
                    // read version.version
                    versionGetVersion = version.getVersion();
                }


                // read @string/version_format
                stringFormatVersionVersionGetVersionVersionGetCoreVersion = mboundView1.getResources().getString(R.string.version_format, versionGetVersion, versionGetCoreVersion);
        }

        // All three texts are rewritten together whenever the model changes or a full rebind is
        // requested.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatVersionVersionGetVersionVersionGetCoreVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, versionGetId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLicense, versionGetLicense);
        }
    }

    /**
     * No model properties are observed, so a changed VersionModel shows only after setVersion or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
