/*
 * Gives typed access to the walkthrough_activity layout: a CoordinatorLayout root holding the
 * walkthrough pager, a page indicator, a next button and a progress frame. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete binding and fills
 * the five final fields through the protected constructor. Overloads without a component use
 * DataBindingUtil's default component.
 */
package jp.tallevel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.app.R;
import jp.tallevel.core.toolkit.view.SimplePageIndicatorView;
import jp.tallevel.walkthrough.kotlin.ui.view.WalkThroughViewPager;

public abstract class WalkthroughActivityBinding extends ViewDataBinding {
  @NonNull
  public final WalkThroughViewPager container;

  /**
   * The layout root itself, not a child: the Impl fills it from slot 0, the root slot, so it is
   * the same view as getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SimplePageIndicatorView pagerIndicator;

  /**
   * The frame with id progress_layout; the field name drops the underscore.
   */
  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Arguments come in parameter order, not slot order: the Impl passes slots 1, 0, 3, 2, 4.
   */
  protected WalkthroughActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, WalkThroughViewPager container, CoordinatorLayout coordinatorLayout, Button nextButton, SimplePageIndicatorView pagerIndicator, FrameLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.nextButton = nextButton;
    this.pagerIndicator = pagerIndicator;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<WalkthroughActivityBinding>inflateInternal(inflater, R.layout.walkthrough_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller places the returned root itself.
    return ViewDataBinding.<WalkthroughActivityBinding>inflateInternal(inflater, R.layout.walkthrough_activity, null, false, component);
  }

  public static WalkthroughActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkthroughActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a walkthrough_activity layout.
    return (WalkthroughActivityBinding)bind(component, view, R.layout.walkthrough_activity);
  }
}
