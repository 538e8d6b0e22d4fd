/*
 * Gives typed access to four views of the prefecture_list layout: an AppBarLayout, a
 * CoordinatorLayout, a RecyclerView and a Toolbar. Static factories either inflate that layout or
 * attach to a view that is already inflated. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the variants that take one. No bindable
 * variables exist, so callers set up the list and the toolbar directly through the public fields.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import jp.tallevel.core.R;

public abstract class PrefectureListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes views it has already found and cast; the final fields are set once and
   * never reassigned.
   */
  protected PrefectureListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the hierarchy is added to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<PrefectureListBinding>inflateInternal(inflater, R.layout.prefecture_list, root, attachToRoot, component);
  }

  @NonNull
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller attaches
    // itself, for example as an activity's content.
    return ViewDataBinding.<PrefectureListBinding>inflateInternal(inflater, R.layout.prefecture_list, null, false, component);
  }

  public static PrefectureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrefectureListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from prefecture_list, whose layout id selects which
    // binding class is built.
    return (PrefectureListBinding)bind(component, view, R.layout.prefecture_list);
  }
}
