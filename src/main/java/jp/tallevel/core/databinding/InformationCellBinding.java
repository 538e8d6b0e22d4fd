/*
 * Declares the typed handle for the information_cell layout. It exposes the container, date,
 * mainImage, text and title views and holds one bindable Information. Callers obtain an instance
 * through the static inflate or bind factories, which delegate to ViewDataBinding with
 * R.layout.information_cell. The concrete subclass implements setInformation and writes the views
 * from mInformation on the next binding pass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.datamodel.Information;

public abstract class InformationCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @Bindable
  protected Information mInformation;

  /**
   * Stores the view references in the order the subclass extracts them from its mapped bindings
   * array; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected InformationCellBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout container, @NonNull TextView date,
      @NonNull ImageView mainImage, @NonNull TextView text, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.mainImage = mainImage;
    this.text = text;
    this.title = title;
  }

  /**
   * Implementations must store the value and schedule a rebind; null is accepted.
   */
  public abstract void setInformation(@Nullable Information information);

  @Nullable
  public Information getInformation() {
    return mInformation;
  }

  @NonNull
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot true the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<InformationCellBinding>inflateInternal(inflater, R.layout.information_cell, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<InformationCellBinding>inflateInternal(inflater, R.layout.information_cell, null, false, bindingComponent);
  }

  @NonNull
  public static InformationCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an information_cell layout, or the cast to this binding type
    // does not hold.
    return (InformationCellBinding)bind(bindingComponent, view, R.layout.information_cell);
  }
}
