/*
 * Gives typed access to the label TextView of the prefecture_choice_cell layout and holds the
 * bindable Prefecture whose text fills it. Callers get an instance from the inflate or bind
 * factories and then call setPrefectureChoice. The subclass implements that setter to store the
 * value and schedule a rebind. getPrefectureChoice returns whatever value was stored last.
 * Overloads without a component fill in DataBindingUtil's default component before they delegate.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Prefecture;

public abstract class PrefectureChoiceCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * Only the subclass's setter writes this field; null is allowed and gives a null label text.
   */
  @Bindable
  protected Prefecture mPrefectureChoice;

  protected PrefectureChoiceCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /**
   * Implementations must store the value in mPrefectureChoice and request a rebind, or the label
   * keeps showing its old text.
   */
  public abstract void setPrefectureChoice(@Nullable Prefecture prefectureChoice);

  @Nullable
  public Prefecture getPrefectureChoice() {
    return mPrefectureChoice;
  }

  @NonNull
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrefectureChoiceCellBinding>inflateInternal(inflater, R.layout.prefecture_choice_cell, root, attachToRoot, component);
  }

  @NonNull
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached cell, which the caller must add to
    // a parent itself.
    return ViewDataBinding.<PrefectureChoiceCellBinding>inflateInternal(inflater, R.layout.prefecture_choice_cell, null, false, component);
  }

  public static PrefectureChoiceCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrefectureChoiceCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from prefecture_choice_cell.
    return (PrefectureChoiceCellBinding)bind(component, view, R.layout.prefecture_choice_cell);
  }
}
