/*
 * Declares view references for the fragment_webview_base layout: a coordinator layout, a
 * swipe-refresh container and a web view. It has no bindable variables. Its static methods inflate
 * or bind R.layout.fragment_webview_base, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;
import jp.tallevel.core.ui.list.MGReSwipeRefreshLayout;
import jp.tallevel.webview.ui.MGReWebView;

public abstract class FragmentWebviewBaseBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MGReSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MGReWebView webView;

  /**
   * Subclasses pass the three views in this order from their bindings array. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentWebviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, MGReSwipeRefreshLayout swipeRefreshLayout,
      MGReWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the view is also added to
    // root.
    return ViewDataBinding.<FragmentWebviewBaseBinding>inflateInternal(inflater, R.layout.fragment_webview_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument inflate with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller adds the returned root view.
    return ViewDataBinding.<FragmentWebviewBaseBinding>inflateInternal(inflater, R.layout.fragment_webview_base, null, false, component);
  }

  @NonNull
  public static FragmentWebviewBaseBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this binding type for the fragment_webview_base layout.
    return (FragmentWebviewBaseBinding)bind(component, view, R.layout.fragment_webview_base);
  }
}
