/*
 * Binds a Banner to the banner_image_layout layout. It exposes the image view and the
 * BannerContainer root, and it holds the current banner in the bindable field mBanner. Callers
 * inflate or bind through the static overloads, which all end in ViewDataBinding.inflateInternal
 * or bind with the same layout id, then call setBanner. The concrete subclass turns each set into
 * a rebind that reloads the image.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.ui.banner.BannerContainer;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Banner;

public abstract class BannerImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final BannerContainer container;

  /**
   * Written only through setBanner, so a rebind is scheduled whenever it changes; null is allowed.
   */
  @Bindable
  protected Banner mBanner;

  protected BannerImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, BannerContainer container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.container = container;
  }

  /**
   * Implementations must store the value in mBanner and schedule a rebind, since getBanner reads
   * mBanner directly.
   */
  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    // Returns the last value passed to setBanner, or null before any call.
    return mBanner;
  }

  @NonNull
  public static BannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the tree joins root or only takes layout parameters from it.
    return ViewDataBinding.<BannerImageLayoutBinding>inflateInternal(inflater, R.layout.banner_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root comes back detached.
    return ViewDataBinding.<BannerImageLayoutBinding>inflateInternal(inflater, R.layout.banner_image_layout, null, false, component);
  }

  public static BannerImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a banner_image_layout root for the cast to hold.
    return (BannerImageLayoutBinding)bind(component, view, R.layout.banner_image_layout);
  }
}
