/*
 * Gives typed access to a selectable tag row's border and check-mark views, and holds the
 * SelectorViewModelInterface item the row shows. Instances come from the inflate and bind
 * overloads, which all resolve to the tag selector cell layout and supply DataBindingUtil's
 * default component when none is given. The subclass implements setItem: it stores the item and
 * schedules a rebind that writes the item's name. getItem reads the same field back.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.staffstart.domain.model.SelectorViewModelInterface;

public abstract class StaffstartTagSelectorCellBinding extends ViewDataBinding {
  /**
   * Plain border view. The binding never changes it, so how it looks is decided elsewhere.
   */
  @NonNull
  public final View border;

  /**
   * Check-mark image. The binding never sets its visibility or image, so showing the selection is
   * left to whoever uses the binding.
   */
  @NonNull
  public final ImageView check;

  @Bindable
  protected SelectorViewModelInterface mItem;

  protected StaffstartTagSelectorCellBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, ImageView check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.check = check;
  }

  /**
   * Implementations store the item and request a rebind. A null item clears the name text on the
   * next pass.
   */
  public abstract void setItem(@Nullable SelectorViewModelInterface item);

  @Nullable
  public SelectorViewModelInterface getItem() {
    return mItem;
  }

  @NonNull
  public static StaffstartTagSelectorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartTagSelectorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // left unattached.
    return ViewDataBinding.<StaffstartTagSelectorCellBinding>inflateInternal(inflater, R.layout.staffstart_tag_selector_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartTagSelectorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartTagSelectorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaffstartTagSelectorCellBinding>inflateInternal(inflater, R.layout.staffstart_tag_selector_cell, null, false, component);
  }

  public static StaffstartTagSelectorCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartTagSelectorCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the tag selector cell layout instead of
    // inflating a new one.
    return (StaffstartTagSelectorCellBinding)bind(component, view, R.layout.staffstart_tag_selector_cell);
  }
}
