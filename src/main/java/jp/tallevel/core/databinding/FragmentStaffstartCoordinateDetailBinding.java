/*
 * Abstract binding for fragment_staffstart_coordinate_detail. It holds final references to twenty
 * views, including the nested binding of an included profile layout, and one bindable
 * CoordinatesDetail. Instances come only from the inflate and bind factories. These pass
 * R.layout.fragment_staffstart_coordinate_detail to ViewDataBinding, which builds the concrete
 * subclass and fills every field. The coordinate is then given through setCoordinate and read back
 * with getCoordinate.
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
 * Coordinate detail: photo pager, staff, comment, related tags and items, and the staff profile
 * (an included layout).
 */
public abstract class FragmentStaffstartCoordinateDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView brandName;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView favoriteNumber;

  @NonNull
  public final android.view.View indicatorDivider;

  @NonNull
  public final android.widget.LinearLayout pagerIndicator;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView publishDate;

  @NonNull
  public final android.widget.LinearLayout relatedItemArea;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relatedItemRecyclerView;

  @NonNull
  public final android.widget.LinearLayout relatedTagArea;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relatedTagRecyclerView;

  @NonNull
  public final android.widget.TextView staffComment;

  @NonNull
  public final android.widget.Button staffCoordinateFavoriteButton;

  @NonNull
  public final android.widget.ImageView staffImage;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat staffInfoArea;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat staffInfoArea2;

  @NonNull
  public final android.widget.TextView staffName;

  /**
   * Binding of an included layout, so that layout's views are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final StaffstartStaffProfileViewBinding staffProfileView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so this
   * one field can show or hide several views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group topStaffLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Backing field for the bindable coordinate. It is protected so a subclass can write it, and it
   * is null until assigned.
   */
  @Bindable
  protected jp.tallevel.datamodel.staffstart.CoordinatesDetail mCoordinate;

  /**
   * All twenty references are stored once. Several share a type: five TextViews, three
   * LinearLayouts, two RecyclerViews, two LinearLayoutCompats and two plain Views. A caller that
   * swaps two of them would still compile and silently bind the wrong views.
   */
  protected FragmentStaffstartCoordinateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView brandName
      , android.view.View divider
      , android.widget.TextView favoriteNumber
      , android.view.View indicatorDivider
      , android.widget.LinearLayout pagerIndicator
      , android.widget.ProgressBar progress
      , android.widget.TextView publishDate
      , android.widget.LinearLayout relatedItemArea
      , androidx.recyclerview.widget.RecyclerView relatedItemRecyclerView
      , android.widget.LinearLayout relatedTagArea
      , androidx.recyclerview.widget.RecyclerView relatedTagRecyclerView
      , android.widget.TextView staffComment
      , android.widget.Button staffCoordinateFavoriteButton
      , android.widget.ImageView staffImage
      , androidx.appcompat.widget.LinearLayoutCompat staffInfoArea
      , androidx.appcompat.widget.LinearLayoutCompat staffInfoArea2
      , android.widget.TextView staffName
      , StaffstartStaffProfileViewBinding staffProfileView
      , androidx.constraintlayout.widget.Group topStaffLayout
      , androidx.viewpager.widget.ViewPager viewPager) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.divider = divider;
    this.favoriteNumber = favoriteNumber;
    this.indicatorDivider = indicatorDivider;
    this.pagerIndicator = pagerIndicator;
    this.progress = progress;
    this.publishDate = publishDate;
    this.relatedItemArea = relatedItemArea;
    this.relatedItemRecyclerView = relatedItemRecyclerView;
    this.relatedTagArea = relatedTagArea;
    this.relatedTagRecyclerView = relatedTagRecyclerView;
    this.staffComment = staffComment;
    this.staffCoordinateFavoriteButton = staffCoordinateFavoriteButton;
    this.staffImage = staffImage;
    this.staffInfoArea = staffInfoArea;
    this.staffInfoArea2 = staffInfoArea2;
    this.staffName = staffName;
    this.staffProfileView = staffProfileView;
    this.topStaffLayout = topStaffLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: the concrete subclass decides how a new coordinate reaches the views. The parameter
   * is nullable.
   */
  public abstract void setCoordinate(@Nullable jp.tallevel.datamodel.staffstart.CoordinatesDetail coordinate);

  /**
   * Returns the stored coordinate, or null if none has been assigned yet.
   */
  @Nullable
  public jp.tallevel.datamodel.staffstart.CoordinatesDetail getCoordinate() {
    return mCoordinate;
  }

  /**
   * Delegates to the four-argument form with the default component. With attachToRoot false, root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML that is inflated and the binding type that is returned.
    return ViewDataBinding.<FragmentStaffstartCoordinateDetailBinding>inflateInternal(inflater, R.layout.fragment_staffstart_coordinate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartCoordinateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentStaffstartCoordinateDetailBinding>inflateInternal(inflater, R.layout.fragment_staffstart_coordinate_detail, null, false, component);
  }

  /**
   * Wraps an existing hierarchy with the default component; nothing is inflated.
   */
  public static FragmentStaffstartCoordinateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaffstartCoordinateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_staffstart_coordinate_detail.
    return (FragmentStaffstartCoordinateDetailBinding)bind(component, view, R.layout.fragment_staffstart_coordinate_detail);
  }
}
