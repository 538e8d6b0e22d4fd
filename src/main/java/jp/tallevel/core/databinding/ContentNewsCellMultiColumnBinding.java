/*
 * Abstract binding for the content_news_cell_multi_column layout, holding eleven view references
 * and the bindable News shown in the cell. contentItem is a ConstraintLayout Group, so changing
 * its visibility affects every view it references together. Subclasses pass the located views
 * through the constructor and implement setNews. The static inflate and bind overloads all end in
 * inflateInternal or ViewDataBinding.bind with R.layout.content_news_cell_multi_column, filling in
 * DataBindingUtil's default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.view.AspectRatioImageView;
import jp.tallevel.datamodel.News;

public abstract class ContentNewsCellMultiColumnBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout articleUnderLine;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Group contentItem;

  @NonNull
  public final View contentItemBackground;

  @NonNull
  public final TextView day;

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
   * The view arguments arrive in alphabetical field order and are stored as given, with no null
   * checks.
   */
  protected ContentNewsCellMultiColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout articleUnderLine, TextView brandName,
      ConstraintLayout content, Group contentItem, View contentItemBackground, TextView day,
      AspectRatioImageView mainImage, ImageView mediaIcon, TextView newLabel,
      ImageView shoppingCartIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleUnderLine = articleUnderLine;
    this.brandName = brandName;
    this.content = content;
    this.contentItem = contentItem;
    this.contentItemBackground = contentItemBackground;
    this.day = day;
    this.mainImage = mainImage;
    this.mediaIcon = mediaIcon;
    this.newLabel = newLabel;
    this.shoppingCartIcon = shoppingCartIcon;
    this.title = title;
  }

  /**
   * Accepts null. A subclass is expected to store the value in mNews so that getNews reflects it.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    // Null until a subclass stores a News through setNews.
    return mNews;
  }

  @NonNull
  public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_news_cell_multi_column,
   *     root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ContentNewsCellMultiColumnBinding>inflateInternal(inflater, R.layout.content_news_cell_multi_column, root, attachToRoot, component);
  }

  @NonNull
  public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_news_cell_multi_column,
   *     null, false, component)
   */
  @NonNull
  @Deprecated
  public static ContentNewsCellMultiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no parent layout parameters.
    return ViewDataBinding.<ContentNewsCellMultiColumnBinding>inflateInternal(inflater, R.layout.content_news_cell_multi_column, null, false, component);
  }

  public static ContentNewsCellMultiColumnBinding bind(@NonNull View view) {
    // Same default-component delegation, applied to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ContentNewsCellMultiColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a content_news_cell_multi_column layout.
    return (ContentNewsCellMultiColumnBinding)bind(component, view, R.layout.content_news_cell_multi_column);
  }
}
