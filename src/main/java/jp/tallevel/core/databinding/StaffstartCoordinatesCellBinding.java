/*
 * Gives typed access to the views of a cell layout that shows a Coordinates item and holds that
 * item as a bindable value. The views are a ConstraintLayout content area, an AspectRatioImageView
 * main image, a rank TextView, a favourite count with its LinearLayout, and a staff image with a
 * background view. Callers inflate or bind through the static factories and then call
 * setCoordinates. The subclass implements that setter to store the value and schedule a rebind.
 * getCoordinates returns the stored value, and overloads without a component use DataBindingUtil's
 * default component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.datamodel.staffstart.Coordinates;

public abstract class StaffstartCoordinatesCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final AspectRatioImageView mainImage;

  @NonNull
  public final TextView rank;

  @NonNull
  public final View staffBackground;

  @NonNull
  public final ImageView staffImage;

  /**
   * Only the subclass's setCoordinates writes this field; it is null until a value is set, and
   * null is also allowed as an argument.
   */
  @Bindable
  protected Coordinates mCoordinates;

  /**
   * Parameters follow the field order, so a subclass must pass the content, favCount, favLayout,
   * mainImage, rank, staffBackground and staffImage views in that sequence.
   */
  protected StaffstartCoordinatesCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, TextView favCount, LinearLayout favLayout, AspectRatioImageView mainImage, TextView rank, View staffBackground, ImageView staffImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.favCount = favCount;
    this.favLayout = favLayout;
    this.mainImage = mainImage;
    this.rank = rank;
    this.staffBackground = staffBackground;
    this.staffImage = staffImage;
  }

  /**
   * Implementations must store the value in mCoordinates and request a rebind, or the cell keeps
   * showing the previous item.
   */
  public abstract void setCoordinates(@Nullable Coordinates coordinates);

  @Nullable
  public Coordinates getCoordinates() {
    return mCoordinates;
  }

  @NonNull
  public static StaffstartCoordinatesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartCoordinatesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the cell is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<StaffstartCoordinatesCellBinding>inflateInternal(inflater, R.layout.staffstart_coordinates_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartCoordinatesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartCoordinatesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached cell that the caller must add to a
    // parent itself.
    return ViewDataBinding.<StaffstartCoordinatesCellBinding>inflateInternal(inflater, R.layout.staffstart_coordinates_cell, null, false, component);
  }

  public static StaffstartCoordinatesCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartCoordinatesCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this cell's layout id, which selects which
    // binding class is built.
    return (StaffstartCoordinatesCellBinding)bind(component, view, R.layout.staffstart_coordinates_cell);
  }
}
