/*
 * Declares the typed binding for a single stamp cell layout. It exposes a container frame, three
 * image views and a date text view, plus a bindable Stamp variable. The subclass supplies
 * setStamp, and the static inflate and bind methods create or attach instances for
 * stampcard_stamp_cell with the default or a given component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.stampcard.Stamp;

public abstract class StampcardStampCellBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final ImageView stampArea;

  @NonNull
  public final ImageView stampImage;

  @NonNull
  public final TextView stampedDate;

  /**
   * Returned by getStamp. Only setStamp in the subclass writes it.
   */
  @Bindable
  protected Stamp mStamp;

  /**
   * The subclass passes in views it has already mapped from the layout; they are final and never
   * reassigned.
   */
  protected StampcardStampCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, ImageView goalImage, ImageView stampArea, ImageView stampImage,
      TextView stampedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.goalImage = goalImage;
    this.stampArea = stampArea;
    this.stampImage = stampImage;
    this.stampedDate = stampedDate;
  }

  /**
   * The subclass decides whether storing a stamp also schedules a view update.
   */
  public abstract void setStamp(@Nullable Stamp stamp);

  @Nullable
  public Stamp getStamp() {
    return mStamp;
  }

  /**
   * Falls back to DataBindingUtil's current default component, which can be null.
   */
  @NonNull
  public static StampcardStampCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StampcardStampCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated cell to root only when attachToRoot is true; otherwise root is used just
    // for layout parameters.
    return ViewDataBinding.<StampcardStampCellBinding>inflateInternal(inflater, R.layout.stampcard_stamp_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StampcardStampCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StampcardStampCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent; the caller must add it, for example to a list.
    return ViewDataBinding.<StampcardStampCellBinding>inflateInternal(inflater, R.layout.stampcard_stamp_cell, null, false, component);
  }

  /**
   * Fails unless the view is the root of a stampcard_stamp_cell layout.
   */
  @NonNull
  public static StampcardStampCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StampcardStampCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to select the binding class for the view.
    return (StampcardStampCellBinding)bind(component, view, R.layout.stampcard_stamp_cell);
  }
}
