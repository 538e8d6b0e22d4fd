/*
 * Declares the typed view handle for the fragment_brand_container layout. It holds eight final
 * view references and one bindable BrandSetting whose setter subclasses implement. Static
 * factories inflate or bind the layout. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which give the layout id to the
 * library and return its result as this type.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.brand.BrandViewPager;
import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.MGReTabLayout;
import jp.tallevel.datamodel.BrandSetting;

public abstract class FragmentBrandContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final Button settingsBtn;
    @NonNull
    public final MGReTabLayout tabs;
    @NonNull
    public final TextView textViewMessage;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final BrandViewPager viewPager;
    /**
     * Read back through getBrandSetting; it is null until a setter stores a value.
     */
    @Bindable
    protected BrandSetting mBrandSetting;

    /**
     * Receives views already located by a subclass. The shown subclass passes zero observable
     * fields.
     */
    protected FragmentBrandContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FrameLayout container, FrameLayout loadingView, ProgressBar progress,
                                            Button settingsBtn, MGReTabLayout tabs, TextView textViewMessage,
                                            TextView textViewTitle, BrandViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingView = loadingView;
        this.progress = progress;
        this.settingsBtn = settingsBtn;
        this.tabs = tabs;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
        this.viewPager = viewPager;
    }

    /**
     * Implementations flag the change and request a rebind, so visibility and texts update on the
     * next binding pass.
     */
    public abstract void setBrandSetting(@Nullable BrandSetting brandSetting);

    @Nullable
    public BrandSetting getBrandSetting() {
        return mBrandSetting;
    }

    @NonNull
    public static FragmentBrandContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBrandContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false still lets root's layout parameters apply to the
        // inflated view without adding it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_brand_container, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBrandContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBrandContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view has no parent and no parent-derived
        // layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_brand_container, null, false, component);
    }

    public static FragmentBrandContainerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentBrandContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root inflated from fragment_brand_container; the
        // library's result is cast to this type.
        return (FragmentBrandContainerBinding) bind(component, view, R.layout.fragment_brand_container);
    }
}
