/*
 * Gives typed access to the title and message text views of the favorite_stores_empty layout. A
 * caller either inflates the layout with one of the inflate overloads or attaches to an already
 * inflated root with bind. Every path ends in ViewDataBinding with the same layout id, and the
 * concrete subclass assigns both final fields in its constructor, so they are set before any
 * caller receives the object.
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
 * Empty-state cell of the favorite store list: title and message.
 */
public abstract class FavoriteStoresEmptyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textviewMessage;

  @NonNull
  public final android.widget.TextView textviewTitle;

  /**
   * Called by the subclass once it has found both views; _localFieldCount is how many observable
   * fields the binding watches, and it goes unchanged to ViewDataBinding.
   */
  protected FavoriteStoresEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView textviewMessage
      , android.widget.TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewMessage = textviewMessage;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * for the inflated view.
   */
  @NonNull
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteStoresEmptyBinding>inflateInternal(inflater, R.layout.favorite_stores_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FavoriteStoresEmptyBinding>inflateInternal(inflater, R.layout.favorite_stores_empty, null, false, component);
  }

  /**
   * The view must be the root of an inflated favorite_stores_empty hierarchy; the base result is
   * cast to this type.
   */
  public static FavoriteStoresEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteStoresEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteStoresEmptyBinding)bind(component, view, R.layout.favorite_stores_empty);
  }
}
