/*
 * Gives typed access to the single BannersView of the banner_cell layout. It gets it either by
 * inflating that layout or by binding to an existing root from it. Every path reaches
 * ViewDataBinding.inflateInternal or the static bind with R.layout.banner_cell; overloads without
 * a component argument use the default component.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.ui.banner.BannersView;
import jp.tallevel.core.R;

public abstract class BannerCellBinding extends ViewDataBinding {
  @NonNull
  public final BannersView bannerView;

  /**
   * The concrete subclass passes the root view here, since it is the layout's only view.
   */
  protected BannerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannersView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  @NonNull
  public static BannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the cell to root; false uses root only for layout parameters.
    return ViewDataBinding.<BannerCellBinding>inflateInternal(inflater, R.layout.banner_cell, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<BannerCellBinding>inflateInternal(inflater, R.layout.banner_cell, null, false, component);
  }

  public static BannerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a banner_cell root for this cast.
    return (BannerCellBinding)bind(component, view, R.layout.banner_cell);
  }
}
