/*
 * Declares the view fields and bindable variables for the news detail layout, along with the
 * static entry points that create a binding for it. inflate inflates R.layout.content_news_detail
 * and bind attaches to a view already inflated from that layout; both go through the data binding
 * library and return this abstract type. Callers then hand it a News and a link listener through
 * the abstract setters, which the subclass implements to store the value and schedule a rebind.
 * The getters return whatever the setters stored last.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.ContentBindingAdapter;
import jp.tallevel.datamodel.News;
import jp.tallevel.webview.ui.MGReWebView;

public abstract class ContentNewsDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView createDay;

  @NonNull
  public final TextView customFontTextView2;

  @NonNull
  public final TextView customFontTextView3;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout imageViewLayout;

  @NonNull
  public final ConstraintLayout imageViewPager;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mediaInfo;

  @NonNull
  public final LinearLayout nativeLayout;

  @NonNull
  public final LinearLayout pagerIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redingTitle;

  @NonNull
  public final NestedScrollView srollView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MGReWebView webViewLayout;

  @Bindable
  protected ContentBindingAdapter.RegexLinkTextListener mListener;

  /**
   * Stays null until setNews is called; the subclass still binds views when it is null.
   */
  @Bindable
  protected News mNews;

  /**
   * The subclass supplies each view from its mapped array, so the argument order here decides
   * which slot lands in which field. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected ContentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView createDay, TextView customFontTextView2,
      TextView customFontTextView3, Button detailBtn, ImageView imageView2,
      RelativeLayout imageViewLayout, ConstraintLayout imageViewPager, View line,
      LinearLayout mediaInfo, LinearLayout nativeLayout, LinearLayout pagerIndicator,
      RecyclerView recyclerView, TextView redingTitle, NestedScrollView srollView,
      ViewPager viewPager, MGReWebView webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.createDay = createDay;
    this.customFontTextView2 = customFontTextView2;
    this.customFontTextView3 = customFontTextView3;
    this.detailBtn = detailBtn;
    this.imageView2 = imageView2;
    this.imageViewLayout = imageViewLayout;
    this.imageViewPager = imageViewPager;
    this.line = line;
    this.mediaInfo = mediaInfo;
    this.nativeLayout = nativeLayout;
    this.pagerIndicator = pagerIndicator;
    this.recyclerView = recyclerView;
    this.redingTitle = redingTitle;
    this.srollView = srollView;
    this.viewPager = viewPager;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Implementations store the listener and request a rebind rather than updating the views at
   * once.
   */
  public abstract void setListener(@Nullable ContentBindingAdapter.RegexLinkTextListener listener);

  @Nullable
  public ContentBindingAdapter.RegexLinkTextListener getListener() {
    return mListener;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent taken from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ContentNewsDetailBinding>inflateInternal(inflater, R.layout.content_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached anywhere and takes no layout
    // parameters from a container.
    return ViewDataBinding.<ContentNewsDetailBinding>inflateInternal(inflater, R.layout.content_news_detail, null, false, component);
  }

  @NonNull
  public static ContentNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of content_news_detail, and the result is cast to this
    // type.
    return (ContentNewsDetailBinding) bind(component, view, R.layout.content_news_detail);
  }
}
