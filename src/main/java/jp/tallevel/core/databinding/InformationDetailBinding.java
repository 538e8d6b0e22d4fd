/*
 * Declares the typed handle for the information_detail layout. It exposes nine views and two
 * bindable variables: the Information to show and a RegexLinkTextListener that is passed on with
 * the description text. Static inflate and bind factories delegate to ViewDataBinding with
 * R.layout.information_detail. The concrete subclass implements both setters, so a change to
 * either one schedules a binding pass.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.Information;

public abstract class InformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final NestedScrollView nativeLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Handed to ContentBindingAdapter.setupDescription together with the description on every
   * binding pass in which either variable changed.
   */
  @Bindable
  protected ContentBindingAdapter.RegexLinkTextListener mListener;

  /**
   * Source of the brand, date, description, title and link label that the subclass displays.
   */
  @Bindable
  protected Information mInformation;

  /**
   * The view parameters are in alphabetical order, which is not the slot order of the subclass's
   * bindings array, so each cast there must be matched by slot and not by position.
   */
  protected InformationDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View border, @NonNull TextView brandName,
      @NonNull FrameLayout container, @NonNull TextView date, @NonNull Button detailBtn,
      @NonNull AspectRatioImageView imageView, @NonNull NestedScrollView nativeLayout,
      @NonNull TextView text, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.brandName = brandName;
    this.container = container;
    this.date = date;
    this.detailBtn = detailBtn;
    this.imageView = imageView;
    this.nativeLayout = nativeLayout;
    this.text = text;
    this.title = title;
  }

  /**
   * Implementations store the listener and request a rebind; null is accepted and is passed on as
   * it is.
   */
  public abstract void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener listener);

  @Nullable
  public ContentBindingAdapter.RegexLinkTextListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the value and request a rebind; with null, every value derived from
   * information stays null or at its default.
   */
  public abstract void setInformation(@Nullable Information information);

  @Nullable
  public Information getInformation() {
    return mInformation;
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the concrete binding for R.layout.information_detail; with attachToRoot false the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<InformationDetailBinding>inflateInternal(inflater, R.layout.information_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is supplied, so the result is not attached anywhere.
    return ViewDataBinding.<InformationDetailBinding>inflateInternal(inflater, R.layout.information_detail, null, false, bindingComponent);
  }

  @NonNull
  public static InformationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an information_detail layout for the cast to hold.
    return (InformationDetailBinding)bind(bindingComponent, view, R.layout.information_detail);
  }
}
