/*
 * Abstract binding for the fragment_scan layout. It exposes final references to the camera
 * preview, the finder views, the message text, the shutter button and the ConstraintLayout
 * container, all fixed at construction. There is no bindable variable, so callers only inflate or
 * bind it and then work with the views directly. Every factory passes R.layout.fragment_scan to
 * ViewDataBinding, which creates the concrete subclass.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.tallevel.core.R;

/**
 * Barcode scanner: camera preview with the view finder frame, the guide message above the frame
 * and the shutter button.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomAnchor;

  @NonNull
  public final jp.tallevel.core.toolkit.scan.CameraSourcePreview cameraSourcePreview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.ImageButton shutter;

  @NonNull
  public final android.view.View topViewFinder;

  @NonNull
  public final jp.tallevel.core.toolkit.scan.ScanViewFinderView viewFinder;

  /**
   * Views arrive already located in the inflated hierarchy. _localFieldCount sizes
   * ViewDataBinding's table of observed fields, and FragmentScanBindingImpl passes 0.
   */
  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View bottomAnchor
      , jp.tallevel.core.toolkit.scan.CameraSourcePreview cameraSourcePreview
      , androidx.constraintlayout.widget.ConstraintLayout container
      , android.widget.TextView message
      , android.widget.ImageButton shutter
      , android.view.View topViewFinder
      , jp.tallevel.core.toolkit.scan.ScanViewFinderView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAnchor = bottomAnchor;
    this.cameraSourcePreview = cameraSourcePreview;
    this.container = container;
    this.message = message;
    this.shutter = shutter;
    this.topViewFinder = topViewFinder;
    this.viewFinder = viewFinder;
  }

  /**
   * Uses the default component. With attachToRoot false and a non-null root, the root only lends
   * its layout params.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit layout id selects both the XML that is inflated and the binding class that is
    // returned.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  /**
   * For a hierarchy that already exists: nothing is inflated, and the default component is used.
   */
  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_scan.
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}
