/*
 * Gives typed access to the title TextView of the related_item_list_header layout and offers
 * static factories that inflate that layout or attach to a view already inflated. Overloads
 * without a component fill in DataBindingUtil's default component and delegate to the variants
 * that take one. No bindable variables exist, so callers set the title text directly through the
 * field.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;

public abstract class RelatedItemListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The subclass passes the title view it found, and the final field holds it for the binding's
   * lifetime.
   */
  protected RelatedItemListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the header is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<RelatedItemListHeaderBinding>inflateInternal(inflater, R.layout.related_item_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelatedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached header that the caller must attach itself.
    return ViewDataBinding.<RelatedItemListHeaderBinding>inflateInternal(inflater, R.layout.related_item_list_header, null, false, component);
  }

  public static RelatedItemListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedItemListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from related_item_list_header.
    return (RelatedItemListHeaderBinding)bind(component, view, R.layout.related_item_list_header);
  }
}
