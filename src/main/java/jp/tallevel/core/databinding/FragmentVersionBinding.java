/*
 * Declares the view references and the bindable VersionModel for the fragment_version layout,
 * leaving setVersion to a subclass. Every static inflate and bind method ends in inflateInternal
 * or bind with R.layout.fragment_version. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.app.domain.model.VersionModel;
import jp.tallevel.core.R;

public abstract class FragmentVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textLicense;

  @NonNull
  public final ImageView versionlogo;

  /**
   * Holds the model last given to setVersion. It is null until one is set, and getVersion returns
   * it unchanged.
   */
  @Bindable
  protected VersionModel mVersion;

  /**
   * The view arguments must come in this order, because subclasses pass them positionally from
   * their bindings array.
   */
  protected FragmentVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameTitle, ImageView imageView2, TextView textLicense, ImageView versionlogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameTitle = appNameTitle;
    this.imageView2 = imageView2;
    this.textLicense = textLicense;
    this.versionlogo = versionlogo;
  }

  /**
   * Subclasses decide how the model reaches the views; the base class only stores it through
   * mVersion.
   */
  public abstract void setVersion(@Nullable VersionModel version);

  @Nullable
  public VersionModel getVersion() {
    return mVersion;
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return ViewDataBinding.<FragmentVersionBinding>inflateInternal(inflater, R.layout.fragment_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentVersionBinding>inflateInternal(inflater, R.layout.fragment_version, null, false, component);
  }

  @NonNull
  public static FragmentVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_version and casts the result to this binding
    // type.
    return (FragmentVersionBinding)bind(component, view, R.layout.fragment_version);
  }
}
