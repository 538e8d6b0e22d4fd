/*
 * Abstract binding for the content_news_cell layout, holding fourteen view references and the
 * bindable News shown in the cell. Subclasses locate the views and pass them through the
 * constructor, and they implement setNews. In ContentNewsCellBindingImpl, setNews stores mNews and
 * requests a rebind. The static inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind with R.layout.content_news_cell, filling in DataBindingUtil's default
 * component when none is given.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.datamodel.News;

public abstract class ContentNewsCellBinding extends ViewDataBinding {
  @NonNull
  public final View articleUnderLine;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView contentItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final AspectRatioImageView mainImage;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final View rightUpperCorner;

  @NonNull
  public final ImageView shoppingCartIcon;

  @NonNull
  public final TextView title;

  @Bindable
  protected News mNews;

  /**
   * The view arguments arrive in alphabetical field order and are stored as given; none is checked
   * for null here.
   */
  protected ContentNewsCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View articleUnderLine, LinearLayout content, CardView contentItem,
      LinearLayout contentLayout, TextView day, ImageView itemImage,
      AspectRatioImageView mainImage, ImageView mediaIcon, TextView mediaName, TextView name,
      TextView newLabel, View rightUpperCorner, ImageView shoppingCartIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleUnderLine = articleUnderLine;
    this.content = content;
    this.contentItem = contentItem;
    this.contentLayout = contentLayout;
    this.day = day;
    this.itemImage = itemImage;
    this.mainImage = mainImage;
    this.mediaIcon = mediaIcon;
    this.mediaName = mediaName;
    this.name = name;
    this.newLabel = newLabel;
    this.rightUpperCorner = rightUpperCorner;
    this.shoppingCartIcon = shoppingCartIcon;
    this.title = title;
  }

  /**
   * Accepts null. A subclass is expected to store the value in mNews so that getNews and the
   * rebind see it.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    // Null until setNews has been called, and after setNews(null).
    return mNews;
  }

  @NonNull
  public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_news_cell, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ContentNewsCellBinding>inflateInternal(inflater, R.layout.content_news_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_news_cell, null, false,
   *     component)
   */
  @NonNull
  @Deprecated
  public static ContentNewsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ContentNewsCellBinding>inflateInternal(inflater, R.layout.content_news_cell, null, false, component);
  }

  public static ContentNewsCellBinding bind(@NonNull View view) {
    // Same default-component delegation, applied to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ContentNewsCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a content_news_cell layout.
    return (ContentNewsCellBinding)bind(component, view, R.layout.content_news_cell);
  }
}
