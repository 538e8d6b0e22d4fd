/*
 * Declares the typed view handle for the fragment_barcode_qr_coupon layout. It holds ten view
 * references that are fixed at construction and two bindable values, a Coupon and a button label,
 * whose setters subclasses must supply. Static factories inflate or bind that layout. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload hands the layout id to the library and returns
 * the result as this type. The view fields are final and marked non-null, so callers can read them
 * as soon as any factory returns.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.HorizontalDottedProgressIndicatorView;
import jp.tallevel.datamodel.Coupon;

public abstract class FragmentBarcodeQrCouponBinding extends ViewDataBinding {
    @NonNull
    public final ImageView barcodeImage;
    @NonNull
    public final TextView barcodeText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView countDownTextview;
    @NonNull
    public final ImageView memberBarcodeImage;
    @NonNull
    public final TextView memberBarcodeText;
    @NonNull
    public final TextView noteTextView;
    @NonNull
    public final LinearLayout timeLimitLayout;
    @NonNull
    public final HorizontalDottedProgressIndicatorView twoRowsIndicator;
    @NonNull
    public final Button useButton;
    /**
     * Backing field for getCoupon. In the shown code only setCoupon writes it, so a read before
     * any set returns null.
     */
    @Bindable
    protected Coupon mCoupon;
    @Bindable
    protected String mButtonLabel;

    /**
     * Stores views a subclass has already located in the inflated hierarchy. _localFieldCount
     * tells the base class how many observable fields it must track, and the shown subclass passes
     * zero.
     */
    protected FragmentBarcodeQrCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView barcodeImage, TextView barcodeText, LinearLayout container,
                                             TextView countDownTextview, ImageView memberBarcodeImage,
                                             TextView memberBarcodeText, TextView noteTextView,
                                             LinearLayout timeLimitLayout, HorizontalDottedProgressIndicatorView twoRowsIndicator,
                                             Button useButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeImage = barcodeImage;
        this.barcodeText = barcodeText;
        this.container = container;
        this.countDownTextview = countDownTextview;
        this.memberBarcodeImage = memberBarcodeImage;
        this.memberBarcodeText = memberBarcodeText;
        this.noteTextView = noteTextView;
        this.timeLimitLayout = timeLimitLayout;
        this.twoRowsIndicator = twoRowsIndicator;
        this.useButton = useButton;
    }

    /**
     * Implementations store the coupon, flag it dirty and request a rebind, so the views change on
     * the next binding pass rather than inside this call.
     */
    public abstract void setCoupon(@Nullable Coupon coupon);

    @Nullable
    public Coupon getCoupon() {
        return mCoupon;
    }

    /**
     * Same contract as setCoupon, but in the shown subclass only the use button's text depends on
     * this value.
     */
    public abstract void setButtonLabel(@Nullable String buttonLabel);


    @Nullable
    public String getButtonLabel() {
        return mButtonLabel;
    }

    @NonNull
    public static FragmentBarcodeQrCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new hierarchy is added to root; with false, root only
        // supplies layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBarcodeQrCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode_qr_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBarcodeQrCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller is responsible for adding the
        // returned root view to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBarcodeQrCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode_qr_coupon, null, false, component);
    }

    public static FragmentBarcodeQrCouponBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentBarcodeQrCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root inflated from fragment_barcode_qr_coupon; the
        // library's result is cast to this type.
        return (FragmentBarcodeQrCouponBinding) bind(component, view, R.layout.fragment_barcode_qr_coupon);
    }
}
