/*
 * Declares the point history header binding: the expiry container view, the Point it shows, and
 * static entry points. Those entry points either inflate R.layout.point_history_header or attach
 * to a tree already inflated from it. A subclass supplies the view through this constructor and
 * implements setPoint, which stores the value that getPoint later returns.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;
import jp.tallevel.datamodel.Point;

public abstract class PointHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expiryContainer;

  /**
   * Holds the last value passed to setPoint. Null is allowed, and getPoint returns null until a
   * point is set.
   */
  @Bindable
  protected Point mPoint;

  protected PointHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout expiryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryContainer = expiryContainer;
  }

  /**
   * getPoint reads mPoint, so an implementation must store the value there for getPoint to see it.
   */
  public abstract void setPoint(@Nullable Point point);

  @Nullable
  public Point getPoint() {
    return mPoint;
  }

  @NonNull
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointHistoryHeaderBinding>inflateInternal(inflater, R.layout.point_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and its layout_ attributes are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointHistoryHeaderBinding>inflateInternal(inflater, R.layout.point_history_header, null, false, component);
  }

  public static PointHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created. The cast assumes it is this one.
    return (PointHistoryHeaderBinding)bind(component, view, R.layout.point_history_header);
  }
}
