/*
 * Declares the coordinate search binding and exposes 27 views as public final fields. Most
 * conditions appear as a LinearLayout row holding a title TextView and a content TextView (brand,
 * category, gender, height, tag). Keyword and product code use TextInputLayout and
 * TextInputEditText. A NestedScrollView holds the conditions and history list, a button row sits
 * below, and a progress bar is included. Static factories inflate
 * R.layout.fragment_staffstart_search_coordinates through ViewDataBinding.inflateInternal or wrap
 * an existing root through the library's bind.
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
 * Coordinate search conditions: keyword, brand, height, gender, category, tag and product code,
 * with the search history below and the search button at the bottom.
 */
public abstract class FragmentStaffstartSearchCoordinatesBinding extends ViewDataBinding {
  /**
   * Shows the brand value; brandTitle is its label and layoutBrand its row.
   */
  @NonNull
  public final android.widget.TextView brandContent;

  @NonNull
  public final android.widget.TextView brandTitle;

  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.LinearLayout buttonLayout;

  /**
   * Shows the category value, paired with categoryTitle inside layoutCategory.
   */
  @NonNull
  public final android.widget.TextView categoryContent;

  @NonNull
  public final android.widget.TextView categoryTitle;

  /**
   * Typed as a LinearLayout, unlike the FrameLayout roots of the other bindings in this package.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Sits inside layoutKeyword, the TextInputLayout that wraps it.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edittextKeyword;

  /**
   * Wraps with productCodeLayout; layoutProductCode is a separate LinearLayout row and
   * productCodeTitle its label.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edittextProductCode;

  /**
   * Shows the gender value, paired with genderTitle inside layoutGender.
   */
  @NonNull
  public final android.widget.TextView genderContent;

  @NonNull
  public final android.widget.TextView genderTitle;

  /**
   * Shows the height value, paired with heightTitle inside layoutHeight.
   */
  @NonNull
  public final android.widget.TextView heightContent;

  @NonNull
  public final android.widget.TextView heightTitle;

  @NonNull
  public final android.widget.LinearLayout layoutBrand;

  @NonNull
  public final android.widget.LinearLayout layoutCategory;

  @NonNull
  public final android.widget.LinearLayout layoutGender;

  @NonNull
  public final android.widget.LinearLayout layoutHeight;

  /**
   * A TextInputLayout, unlike the LinearLayout rows named layout*.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutKeyword;

  @NonNull
  public final android.widget.LinearLayout layoutProductCode;

  @NonNull
  public final android.widget.LinearLayout layoutTag;

  /**
   * The TextInputLayout for the product code; do not confuse it with the LinearLayout
   * layoutProductCode.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout productCodeLayout;

  @NonNull
  public final android.widget.TextView productCodeTitle;

  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * A NestedScrollView, so searchHistoryList scrolls together with the condition rows.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView searchHistoryLabel;

  /**
   * searchHistoryLabel is its heading.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchHistoryList;

  /**
   * Shows the tag value, paired with tagTitle inside layoutTag.
   */
  @NonNull
  public final android.widget.TextView tagContent;

  @NonNull
  public final android.widget.TextView tagTitle;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass its views in
   * exactly this order. Many neighbours share a type: brandContent and brandTitle are both
   * TextView, and layoutBrand through layoutHeight are all LinearLayout. A swap therefore compiles
   * and silently wires the wrong view.
   */
  protected FragmentStaffstartSearchCoordinatesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView brandContent
      , android.widget.TextView brandTitle
      , android.widget.Button button
      , android.widget.LinearLayout buttonLayout
      , android.widget.TextView categoryContent
      , android.widget.TextView categoryTitle
      , android.widget.LinearLayout container
      , com.google.android.material.textfield.TextInputEditText edittextKeyword
      , com.google.android.material.textfield.TextInputEditText edittextProductCode
      , android.widget.TextView genderContent
      , android.widget.TextView genderTitle
      , android.widget.TextView heightContent
      , android.widget.TextView heightTitle
      , android.widget.LinearLayout layoutBrand
      , android.widget.LinearLayout layoutCategory
      , android.widget.LinearLayout layoutGender
      , android.widget.LinearLayout layoutHeight
      , com.google.android.material.textfield.TextInputLayout layoutKeyword
      , android.widget.LinearLayout layoutProductCode
      , android.widget.LinearLayout layoutTag
      , com.google.android.material.textfield.TextInputLayout productCodeLayout
      , android.widget.TextView productCodeTitle
      , android.widget.ProgressBar progress
      , androidx.core.widget.NestedScrollView scrollView
      , android.widget.TextView searchHistoryLabel
      , androidx.recyclerview.widget.RecyclerView searchHistoryList
      , android.widget.TextView tagContent
      , android.widget.TextView tagTitle) {
    // _localFieldCount is handed straight to the base class, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandContent = brandContent;
    this.brandTitle = brandTitle;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.categoryContent = categoryContent;
    this.categoryTitle = categoryTitle;
    this.container = container;
    this.edittextKeyword = edittextKeyword;
    this.edittextProductCode = edittextProductCode;
    this.genderContent = genderContent;
    this.genderTitle = genderTitle;
    this.heightContent = heightContent;
    this.heightTitle = heightTitle;
    this.layoutBrand = layoutBrand;
    this.layoutCategory = layoutCategory;
    this.layoutGender = layoutGender;
    this.layoutHeight = layoutHeight;
    this.layoutKeyword = layoutKeyword;
    this.layoutProductCode = layoutProductCode;
    this.layoutTag = layoutTag;
    this.productCodeLayout = productCodeLayout;
    this.productCodeTitle = productCodeTitle;
    this.progress = progress;
    this.scrollView = scrollView;
    this.searchHistoryLabel = searchHistoryLabel;
    this.searchHistoryList = searchHistoryList;
    this.tagContent = tagContent;
    this.tagTitle = tagTitle;
  }

  @NonNull
  public static FragmentStaffstartSearchCoordinatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartSearchCoordinatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false only uses root for layout params.
    return ViewDataBinding.<FragmentStaffstartSearchCoordinatesBinding>inflateInternal(inflater, R.layout.fragment_staffstart_search_coordinates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffstartSearchCoordinatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its XML layout params are not resolved
    // against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartSearchCoordinatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached, parentless form of the four-argument overload.
    return ViewDataBinding.<FragmentStaffstartSearchCoordinatesBinding>inflateInternal(inflater, R.layout.fragment_staffstart_search_coordinates, null, false, component);
  }

  public static FragmentStaffstartSearchCoordinatesBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaffstartSearchCoordinatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the coordinate search layout; the cast assumes the library returns
    // this binding type for it.
    return (FragmentStaffstartSearchCoordinatesBinding)bind(component, view, R.layout.fragment_staffstart_search_coordinates);
  }
}
