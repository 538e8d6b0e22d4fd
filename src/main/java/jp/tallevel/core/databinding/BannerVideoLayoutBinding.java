/*
 * Declares the bound views of banner_video_layout, a video player view and its banner container,
 * plus the bindable banner that subclasses store through setBanner. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.banner_video_layout. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() into the deprecated overloads that take
 * one.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;

import jp.tallevel.app.ui.banner.BannerContainer;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Banner;

public abstract class BannerVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StyledPlayerView bannerVideo;

  @NonNull
  public final BannerContainer container;

  /**
   * Holds the last value a subclass received through setBanner; getBanner returns it, so it is
   * null until something sets it.
   */
  @Bindable
  protected Banner mBanner;

  protected BannerVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView bannerVideo, BannerContainer container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerVideo = bannerVideo;
    this.container = container;
  }

  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    return mBanner;
  }

  @NonNull
  public static BannerVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerVideoLayoutBinding>inflateInternal(inflater, R.layout.banner_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<BannerVideoLayoutBinding>inflateInternal(inflater, R.layout.banner_video_layout, null, false, component);
  }

  @NonNull
  public static BannerVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from banner_video_layout and casts it to this type.
    return (BannerVideoLayoutBinding)bind(component, view, R.layout.banner_video_layout);
  }
}
