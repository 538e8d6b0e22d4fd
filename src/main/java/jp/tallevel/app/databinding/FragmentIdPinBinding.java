/*
 * Declares the binding for the ID and PIN screen layout, exposing its twelve views as non-null
 * fields and holding one bindable CodePinViewModel. The model is read through getCodePin and
 * written through the abstract setCodePin, which a concrete subclass implements; this class itself
 * only stores the field. Each inflate overload reaches ViewDataBinding.inflateInternal with the
 * fragment_id_pin layout id, and bind casts the binding built for an already inflated view of that
 * layout.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.tallevel.membership.domain.model.CodePinViewModel;

public abstract class FragmentIdPinBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout coordinatorLayout;
    @NonNull
    public final TextView id;
    @NonNull
    public final TextView idTitle;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView notice;
    @NonNull
    public final TextView pin;
    @NonNull
    public final TextView pinTitle;
    @NonNull
    public final TextView restore;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button sendbtn;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Returned as-is by getCodePin. Writes should go through setCodePin, so the subclass can flag
     * the change and rebind, as setPage does in the page bindings.
     */
    @Bindable
    protected CodePinViewModel mCodePin;

    /**
     * ViewDataBinding receives the component, root and observable-field count. Each of the twelve
     * views is then stored in parameter order, so the subclass must pass them in exactly this
     * order.
     */
    protected FragmentIdPinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, LinearLayout coordinatorLayout, TextView id
        , TextView idTitle, LinearLayout main, TextView notice, TextView pin
        , TextView pinTitle, TextView restore, NestedScrollView scrollView, Button sendbtn
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.id = id;
        this.idTitle = idTitle;
        this.main = main;
        this.notice = notice;
        this.pin = pin;
        this.pinTitle = pinTitle;
        this.restore = restore;
        this.scrollView = scrollView;
        this.sendbtn = sendbtn;
        this.toolbar = toolbar;
    }

    /**
     * Declared nullable, so the subclass's binding logic has to cope with a missing model.
     */
    public abstract void setCodePin(@Nullable CodePinViewModel codePin);

    @Nullable
    public CodePinViewModel getCodePin() {
        return mCodePin;
    }

    /**
     * Uses the default DataBindingComponent. As in LayoutInflater.inflate, root supplies layout
     * params and receives the view only when attachToRoot is true.
     */
    @NonNull
    public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIdPinBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.fragment_id_pin, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the returned root has no container layout params until the
     * caller adds it somewhere.
     */
    @NonNull
    public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentIdPinBinding>inflateInternal(inflater, jp.tallevel.app.R.layout.fragment_id_pin, null, false, component);
    }
    /**
     * The view must have been inflated from fragment_id_pin, because the result is cast to this
     * binding type.
     */
    public static FragmentIdPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id decides which concrete binding is built, and that binding is what the cast to
     * FragmentIdPinBinding relies on.
     */
    @Deprecated
    public static FragmentIdPinBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentIdPinBinding)bind(component, view, jp.tallevel.app.R.layout.fragment_id_pin);
    }
}
