/*
 * Declares the binding of a section header row whose only data is a bindable header string; no
 * views are exposed. Subclasses implement setSectionHeader to store the text and request a rebind.
 * getSectionHeader returns the last value, or null until one is set. The static forms inflate
 * store_search_section_header or bind an existing root, using the default binding component when
 * none is given.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.tallevel.core.R;

public abstract class StoreSearchSectionHeaderBinding extends ViewDataBinding {
  /**
   * Set only through setSectionHeader; the implementation shows it in the row's text view.
   */
  @Bindable
  protected String mSectionHeader;

  /**
   * No view parameters: the text view stays private to the implementing subclass.
   */
  protected StoreSearchSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSectionHeader(@Nullable String sectionHeader);

  @Nullable
  public String getSectionHeader() {
    return mSectionHeader;
  }

  @NonNull
  public static StoreSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the row is inflated without parent layout params.
    return ViewDataBinding.<StoreSearchSectionHeaderBinding>inflateInternal(inflater, R.layout.store_search_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreSearchSectionHeaderBinding>inflateInternal(inflater, R.layout.store_search_section_header, null, false, component);
  }

  public static StoreSearchSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreSearchSectionHeaderBinding)bind(component, view, R.layout.store_search_section_header);
  }
}
