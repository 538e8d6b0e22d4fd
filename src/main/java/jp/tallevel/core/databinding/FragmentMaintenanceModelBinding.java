/*
 * Abstract binding type for the maintenance-mode fragment layout. It holds six views and three
 * bindable variables: a link listener, a members card and a message string. Each variable has a
 * getter and an abstract setter that the concrete binding implements to record the change and
 * request a rebind. As with the other binding types, the static factories either inflate
 * fragment_maintenance_model or bind to an existing view, and the overloads without a component
 * pass the default component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

public abstract class FragmentMaintenanceModelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout barcodeArea;
    @NonNull
    public final android.widget.ImageView barcodeImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogLayout;
    @NonNull
    public final jp.tallevel.core.toolkit.view.CustomFontTextView idValue;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.ImageView qrBarcodeImage;
    // variables
    @Bindable
    protected jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener mListener;
    /**
     * In the concrete binding, a null card hides the barcode area and this card's member number
     * fills the id text.
     */
    @Bindable
    protected jp.tallevel.datamodel.Account.MembersCard mMembersCard;
    /**
     * The message text is given to ContentBindingAdapter.setupDescription together with mListener
     * when the message view is bound.
     */
    @Bindable
    protected java.lang.String mMessageValue;

    /**
     * The views are stored in parameter order, so the concrete class must pass its slots in this
     * order.
     */
    protected FragmentMaintenanceModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout barcodeArea
        , android.widget.ImageView barcodeImage
        , androidx.constraintlayout.widget.ConstraintLayout dialogLayout
        , jp.tallevel.core.toolkit.view.CustomFontTextView idValue
        , android.widget.TextView message
        , android.widget.ImageView qrBarcodeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeArea = barcodeArea;
        this.barcodeImage = barcodeImage;
        this.dialogLayout = dialogLayout;
        this.idValue = idValue;
        this.message = message;
        this.qrBarcodeImage = qrBarcodeImage;
    }
    //getters and setters
    public abstract void setListener(@Nullable jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener Listener);
    /**
     * Returns the last value set; reading it neither marks anything dirty nor triggers binding.
     */
    @Nullable
    public jp.tallevel.core.ui.ContentBindingAdapter.RegexLinkTextListener getListener() {
        return mListener;
    }
    /**
     * Views only update if implementations mark the card dirty and request a rebind, as the
     * concrete class does.
     */
    public abstract void setMembersCard(@Nullable jp.tallevel.datamodel.Account.MembersCard MembersCard);
    @Nullable
    public jp.tallevel.datamodel.Account.MembersCard getMembersCard() {
        return mMembersCard;
    }
    /**
     * Accepts null; the value reaches the message view only at the next binding pass.
     */
    public abstract void setMessageValue(@Nullable java.lang.String MessageValue);
    @Nullable
    public java.lang.String getMessageValue() {
        return mMessageValue;
    }

    @NonNull
    public static FragmentMaintenanceModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_maintenance_model and returns it as this type.
        return androidx.databinding.ViewDataBinding.<FragmentMaintenanceModelBinding>inflateInternal(inflater, R.layout.fragment_maintenance_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMaintenanceModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and not attached, so the caller must place the returned root itself.
        return androidx.databinding.ViewDataBinding.<FragmentMaintenanceModelBinding>inflateInternal(inflater, R.layout.fragment_maintenance_model, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMaintenanceModelBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceModelBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the framework which binding to create for an already inflated view.
        return (FragmentMaintenanceModelBinding)bind(bindingComponent, view, R.layout.fragment_maintenance_model);
    }

}
