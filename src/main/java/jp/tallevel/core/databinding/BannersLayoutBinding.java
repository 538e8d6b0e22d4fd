/*
 * Exposes the two bound views of banners_layout, a page indicator and a banner view pager, as
 * final fields that the constructor sets once. Unlike the other bindings here, it declares no
 * bindable variable. The inflate and bind factories resolve through ViewDataBinding with
 * R.layout.banners_layout, and the overloads without a component pass the default component on.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.ui.banner.BannerViewPager;
import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.SimplePageIndicatorView;

public abstract class BannersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimplePageIndicatorView pageIndicator;

  @NonNull
  public final BannerViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected BannersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimplePageIndicatorView pageIndicator, BannerViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only supplies layout parameters.
    return ViewDataBinding.<BannersLayoutBinding>inflateInternal(inflater, R.layout.banners_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannersLayoutBinding>inflateInternal(inflater, R.layout.banners_layout, null, false, component);
  }

  @NonNull
  public static BannersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from banners_layout, cast to this type.
    return (BannersLayoutBinding)bind(component, view, R.layout.banners_layout);
  }
}
