/*
 * Abstract binding for the fragment_item_detail layout. It holds final references to the layout's
 * own views and to the nested bindings of its included sections, plus one bindable ItemDetail.
 * Callers get an instance only through the inflate or bind factories. These pass
 * R.layout.fragment_item_detail to ViewDataBinding, which builds the concrete subclass and fills
 * every field. Once that exists, the item is supplied through setItem and read back with getItem.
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
 * Item detail screen: images and title, then description and spec, each an included layout,
 * inside a pull-to-refresh scroll view.
 */
public abstract class FragmentItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ItemDetailDescriptionBinding itemDetailDescription;

  @NonNull
  public final ItemDetailImagesBinding itemDetailImages;

  @NonNull
  public final ItemDetailSpecBinding itemDetailSpec;

  @NonNull
  public final ItemDetailTitleBinding itemDetailTitle;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Backing field for the bindable item. It is protected so a subclass can write it, and it stays
   * null until something assigns it, which is then what getItem returns.
   */
  @Bindable
  protected jp.tallevel.datamodel.ItemDetail mItem;

  /**
   * Receives views that ViewDataBinding has already found in the inflated hierarchy. Each one is
   * stored in a final field, so the binding keeps the same view objects for its whole life.
   * _localFieldCount goes to the superclass, which sizes its table of observed fields from it.
   */
  protected FragmentItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ItemDetailDescriptionBinding itemDetailDescription
      , ItemDetailImagesBinding itemDetailImages
      , ItemDetailSpecBinding itemDetailSpec
      , ItemDetailTitleBinding itemDetailTitle
      , android.widget.LinearLayout mainLayout
      , androidx.core.widget.NestedScrollView scrollView
      , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailDescription = itemDetailDescription;
    this.itemDetailImages = itemDetailImages;
    this.itemDetailSpec = itemDetailSpec;
    this.itemDetailTitle = itemDetailTitle;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract: the concrete subclass decides how a new item reaches the views. The parameter is
   * nullable, so clearing the item is allowed.
   */
  public abstract void setItem(@Nullable jp.tallevel.datamodel.ItemDetail item);

  @Nullable
  public jp.tallevel.datamodel.ItemDetail getItem() {
    return mItem;
  }

  /**
   * Delegates to the four-argument form with the default binding component. With attachToRoot
   * false, root only supplies layout params, and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both the XML that is inflated and the binding class returned; the type
    // argument only shapes the cast.
    return ViewDataBinding.<FragmentItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root view is left detached, and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, with the default component; nothing is inflated.
   */
  public static FragmentItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_item_detail, since bind chooses the
    // binding class by that layout id.
    return (FragmentItemDetailBinding)bind(component, view, R.layout.fragment_item_detail);
  }
}
