/*
 * Exposes the views of the WebView test screen layout as typed, non-null fields, and provides the
 * entry points that create or attach a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the develop_fragment_webview_test layout id. The bind
 * overloads attach to a view already inflated from that layout. A concrete subclass locates the
 * views and passes them to the protected constructor, which stores each one unchanged.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DevelopFragmentWebviewTestBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final RadioButton radioButtonChromeCustomTabs;
    @NonNull
    public final RadioButton radioButtonSystemBrowser;
    @NonNull
    public final RadioButton radioButtonWebview;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView urlLabel;
    @NonNull
    public final TextInputLayout urlLayout;

    /**
     * The binding component and _localFieldCount go straight to ViewDataBinding, which uses the
     * count for the number of observable fields the subclass watches. The views are stored as
     * received, so their order must match the parameter list.
     */
    protected DevelopFragmentWebviewTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, RadioButton radioButtonChromeCustomTabs, RadioButton radioButtonSystemBrowser
        , RadioButton radioButtonWebview, RadioGroup radioGroup, TextView urlLabel
        , TextInputLayout urlLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.radioButtonChromeCustomTabs = radioButtonChromeCustomTabs;
        this.radioButtonSystemBrowser = radioButtonSystemBrowser;
        this.radioButtonWebview = radioButtonWebview;
        this.radioGroup = radioGroup;
        this.urlLabel = urlLabel;
        this.urlLayout = urlLayout;
    }

    /**
     * Uses DataBindingUtil's default component. As in LayoutInflater.inflate, root supplies layout
     * params and receives the inflated view only when attachToRoot is true.
     */
    @NonNull
    public static DevelopFragmentWebviewTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DevelopFragmentWebviewTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DevelopFragmentWebviewTestBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.develop_fragment_webview_test, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root view has no layout params from a
     * container until a caller adds it to one.
     */
    @NonNull
    public static DevelopFragmentWebviewTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DevelopFragmentWebviewTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DevelopFragmentWebviewTestBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.develop_fragment_webview_test, null, false, component);
    }
    /**
     * The view must have been inflated from develop_fragment_webview_test, because the result is
     * cast to this binding type.
     */
    public static DevelopFragmentWebviewTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DevelopFragmentWebviewTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which concrete binding is built for the view, and that binding is
        // what makes the cast hold.
        return (DevelopFragmentWebviewTestBinding)bind(component, view, jp.tallevel.app.R.layout.develop_fragment_webview_test);
    }
}
