/*
 * Binds a Banner to the banner_layout layout and exposes its image view. The banner is kept in the
 * bindable field mBanner, which the concrete subclass writes in setBanner. All inflate and bind
 * overloads reach ViewDataBinding.inflateInternal or the static bind with R.layout.banner_layout,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import jp.tallevel.core.R;
import jp.tallevel.datamodel.Banner;

public abstract class BannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  /**
   * Null until setBanner is called. Subclasses write it there, and getBanner reads it back.
   */
  @Bindable
  protected Banner mBanner;

  /**
   * The subclass passes the image view after locating it; the reference is stored once.
   */
  protected BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  /**
   * Implementations are expected to store the value in mBanner so getBanner returns it.
   */
  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    return mBanner;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only takes layout parameters from
    // it.
    return ViewDataBinding.<BannerLayoutBinding>inflateInternal(inflater, R.layout.banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<BannerLayoutBinding>inflateInternal(inflater, R.layout.banner_layout, null, false, component);
  }

  public static BannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from banner_layout for the cast to hold.
    return (BannerLayoutBinding)bind(component, view, R.layout.banner_layout);
  }
}
