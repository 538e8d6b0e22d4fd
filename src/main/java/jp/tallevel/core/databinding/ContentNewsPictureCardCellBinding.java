/*
 * Exposes the views of the content_news_picture_card_cell layout as typed public fields and keeps
 * the News item bound to them. The static inflate and bind methods create a binding for that
 * layout. The short overloads pass DataBindingUtil's default component to the longer ones, which
 * call into ViewDataBinding. setNews is abstract; the implementation in this package stores the
 * item in mNews and schedules the pass that copies its values into the views.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.datamodel.News;

public abstract class ContentNewsPictureCardCellBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View gradientEffectView;

  @NonNull
  public final AspectRatioImageView mainImage;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final ImageView shoppingCartIcon;

  @NonNull
  public final TextView title;

  @Bindable
  protected News mNews;

  /**
   * Takes views already resolved from the inflated layout; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected ContentNewsPictureCardCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout constraintLayout, View gradientEffectView,
      AspectRatioImageView mainImage, ImageView mediaIcon, TextView newLabel,
      ImageView shoppingCartIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.gradientEffectView = gradientEffectView;
    this.mainImage = mainImage;
    this.mediaIcon = mediaIcon;
    this.newLabel = newLabel;
    this.shoppingCartIcon = shoppingCartIcon;
    this.title = title;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  /**
   * Inflates the layout under root, which may be null; the new view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentNewsPictureCardCellBinding>inflateInternal(inflater, R.layout.content_news_picture_card_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentNewsPictureCardCellBinding>inflateInternal(inflater, R.layout.content_news_picture_card_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from content_news_picture_card_cell instead of inflating a new
   * one.
   */
  @NonNull
  public static ContentNewsPictureCardCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsPictureCardCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentNewsPictureCardCellBinding)bind(component, view, R.layout.content_news_picture_card_cell);
  }
}
