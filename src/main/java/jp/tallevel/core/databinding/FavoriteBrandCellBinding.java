/*
 * Declares the favorite brand cell binding: name text, checkbox and image views, plus a bindable
 * FavoriteBrandViewModel. The static inflate and bind factories all target
 * R.layout.favorite_brand_cell. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). setBrand is left to the subclass, which pushes the brand
 * into the three views.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.brand.domain.model.FavoriteBrandViewModel;
import jp.tallevel.core.R;

public abstract class FavoriteBrandCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandName;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView image;

  @Bindable
  protected FavoriteBrandViewModel mBrand;

  /**
   * The three views come from slots of the mapped bindings array, already cast by the subclass.
   */
  protected FavoriteBrandCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandName, CheckBox check, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.check = check;
    this.image = image;
  }

  /**
   * Implementations must accept null, which shows an empty cell.
   */
  public abstract void setBrand(@Nullable FavoriteBrandViewModel brand);

  @Nullable
  public FavoriteBrandViewModel getBrand() {
    return mBrand;
  }

  @NonNull
  public static FavoriteBrandCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBrandCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is the only thing tying these factories to the favorite brand cell.
    return ViewDataBinding.<FavoriteBrandCellBinding>inflateInternal(inflater, R.layout.favorite_brand_cell, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteBrandCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBrandCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; the caller attaches it, for example when a list adapter creates a
    // cell.
    return ViewDataBinding.<FavoriteBrandCellBinding>inflateInternal(inflater, R.layout.favorite_brand_cell, null, false, component);
  }

  @NonNull
  public static FavoriteBrandCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBrandCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this layout's root view.
    return (FavoriteBrandCellBinding)bind(component, view, R.layout.favorite_brand_cell);
  }
}
