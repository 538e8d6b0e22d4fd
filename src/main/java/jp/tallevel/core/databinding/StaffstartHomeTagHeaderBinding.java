/*
 * Gives typed access to the tag_layout LinearLayout and the tags_recyclerview RecyclerView in the
 * staffstart_home_tag_header layout. inflate creates the layout and returns its binding, and bind
 * wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The protected
 * constructor receives both views from the subclass that located them.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.tallevel.core.R;

public abstract class StaffstartHomeTagHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RecyclerView tagsRecyclerview;

  /**
   * Both views are assigned once here and are final, so callers hold the same view objects for the
   * binding's lifetime.
   */
  protected StaffstartHomeTagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tagLayout, RecyclerView tagsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.tagsRecyclerview = tagsRecyclerview;
  }

  @NonNull
  public static StaffstartHomeTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root, if not null, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartHomeTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffstartHomeTagHeaderBinding>inflateInternal(inflater, R.layout.staffstart_home_tag_header, root, attachToRoot, component);
  }

  @NonNull
  public static StaffstartHomeTagHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffstartHomeTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<StaffstartHomeTagHeaderBinding>inflateInternal(inflater, R.layout.staffstart_home_tag_header, null, false, component);
  }

  public static StaffstartHomeTagHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffstartHomeTagHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from staffstart_home_tag_header.
    return (StaffstartHomeTagHeaderBinding)bind(component, view, R.layout.staffstart_home_tag_header);
  }
}
