/*
 * Holds final references to the six views of fragment_favorite_brands: a RecyclerView inside an
 * MGReSwipeRefreshLayout, a FrameLayout, and a LinearLayout with two Buttons. inflate builds the
 * tree for this layout id and bind wraps one already built; either way ViewDataBinding resolves
 * the concrete subclass. That subclass sets every final field in its constructor, so no field is
 * ever seen unset.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Favorite brand selection: the brand list with pull-to-refresh, a loading overlay, and the
 * cancel / complete buttons.
 */
public abstract class FragmentFavoriteBrandsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout buttonArea;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button completeButton;

  @NonNull
  public final android.widget.FrameLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters come in alphabetical field order. cancelButton and completeButton are both Button,
   * so swapping them in the subclass would compile and wire the wrong button, while a swap between
   * differing types fails with ClassCastException.
   */
  protected FragmentFavoriteBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout buttonArea
      , android.widget.Button cancelButton
      , android.widget.Button completeButton
      , android.widget.FrameLayout loading
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , jp.tallevel.core.ui.list.MGReSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArea = buttonArea;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Overload with the default component; attachToRoot decides whether the new tree is added to
   * root or only takes layout params from it.
   */
  @NonNull
  public static FragmentFavoriteBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteBrandsBinding>inflateInternal(inflater, R.layout.fragment_favorite_brands, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is not attached and has no layout params from a
   * container.
   */
  @NonNull
  public static FragmentFavoriteBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteBrandsBinding>inflateInternal(inflater, R.layout.fragment_favorite_brands, null, false, component);
  }

  /**
   * Works only on the root view of a fragment_favorite_brands hierarchy; the result is cast down
   * to this type.
   */
  public static FragmentFavoriteBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoriteBrandsBinding)bind(component, view, R.layout.fragment_favorite_brands);
  }
}
