/*
 * Declares the view fields and the StampCard variable for the stamp card layout, plus the static
 * entry points that create a binding for it. The inflate overloads inflate
 * R.layout.fragment_stampcard through ViewDataBinding.inflateInternal, while bind attaches to a
 * view tree that is already inflated. Both return a concrete subclass that fills the fields
 * through this constructor. Callers then pass a card to setStampcard, which the subclass uses to
 * schedule a rebind. getStampcard only returns the last stored value.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Stamp card: the card canvas with its stamps, expiry and card number, the expired-stamp notice,
 * the user guide and the QR scan button; an empty state and a progress overlay.
 */
public abstract class FragmentStampcardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cardNumber;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView emptyHeading;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.widget.TextView emptyMessage;

  @NonNull
  public final android.widget.TextView expirationDateMessage;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final android.widget.FrameLayout progressLayout;

  @NonNull
  public final android.widget.Button qrScanButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView stampcardBackground;

  @NonNull
  public final android.widget.FrameLayout stampcardCanvas;

  @NonNull
  public final android.widget.LinearLayout stampcardInfoArea;

  /**
   * Set only through setStampcard in a subclass, and it may be null. Rebinds read it to fill the
   * bound texts.
   */
  @Bindable
  protected jp.tallevel.datamodel.stampcard.StampCard mStampcard;

  protected FragmentStampcardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cardNumber
      , android.widget.LinearLayout container
      , android.widget.TextView emptyHeading
      , android.widget.LinearLayout emptyLayout
      , android.widget.TextView emptyMessage
      , android.widget.TextView expirationDateMessage
      , androidx.core.widget.NestedScrollView nestedScrollView
      , android.widget.FrameLayout progressLayout
      , android.widget.Button qrScanButton
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.ImageView stampcardBackground
      , android.widget.FrameLayout stampcardCanvas
      , android.widget.LinearLayout stampcardInfoArea) {
    // _localFieldCount is the number of observable fields this binding listens to; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.container = container;
    this.emptyHeading = emptyHeading;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.expirationDateMessage = expirationDateMessage;
    this.nestedScrollView = nestedScrollView;
    this.progressLayout = progressLayout;
    this.qrScanButton = qrScanButton;
    this.recyclerView = recyclerView;
    this.stampcardBackground = stampcardBackground;
    this.stampcardCanvas = stampcardCanvas;
    this.stampcardInfoArea = stampcardInfoArea;
  }

  /**
   * getStampcard reads mStampcard directly, so an implementation must store the card there and
   * request a rebind for the views to follow it.
   */
  public abstract void setStampcard(@Nullable jp.tallevel.datamodel.stampcard.StampCard stampcard);

  @Nullable
  public jp.tallevel.datamodel.stampcard.StampCard getStampcard() {
    return mStampcard;
  }

  @NonNull
  public static FragmentStampcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the component registered with DataBindingUtil.setDefaultComponent, which is null
    // when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStampcardBinding>inflateInternal(inflater, R.layout.fragment_stampcard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStampcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root view's layout_ attributes, so the caller
    // must supply layout params when adding the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStampcardBinding>inflateInternal(inflater, R.layout.fragment_stampcard, null, false, component);
  }

  public static FragmentStampcardBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from fragment_stampcard, such as a fragment's root;
    // nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStampcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built. The cast assumes the view came from
    // fragment_stampcard.
    return (FragmentStampcardBinding)bind(component, view, R.layout.fragment_stampcard);
  }
}
