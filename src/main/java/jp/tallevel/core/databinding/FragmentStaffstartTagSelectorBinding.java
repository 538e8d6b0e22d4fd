/*
 * Declares the tag selection binding. It exposes a keyword EditText, three RecyclerViews (selected
 * tags, suggestions, popular tags), a suggestion LinearLayout with a no-suggestion message, a
 * NestedScrollView and the confirm button. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_staffstart_tag_selector. The bind
 * overloads wrap an existing root with the same id. A concrete subclass finds the views and passes
 * them through the protected constructor.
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
 * STAFF START tag selection: keyword field, selected tags, suggestions, popular tags and the
 * confirm button.
 */
public abstract class FragmentStaffstartTagSelectorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  /**
   * A plain EditText, unlike the TextInputEditText fields in the coordinate search binding.
   */
  @NonNull
  public final android.widget.EditText edittextKeyword;

  /**
   * The message shown when there are no suggestions; it is listed beside suggestLayout and
   * suggestRecyclerView.
   */
  @NonNull
  public final android.widget.TextView noSuggestMessage;

  /**
   * Lists popular tags, separately from suggestRecyclerView and selectingTagsRecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView popularRecyclerView;

  /**
   * A NestedScrollView, so the lists it contains scroll along with the rest of the screen.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * Lists the tags currently being selected.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectingTagsRecyclerView;

  /**
   * Groups the suggestion parts; it is the only LinearLayout field.
   */
  @NonNull
  public final android.widget.LinearLayout suggestLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestRecyclerView;

  /**
   * Parameters follow the alphabetical order of the field names. popularRecyclerView,
   * selectingTagsRecyclerView and suggestRecyclerView all share one type, so passing them out of
   * order compiles but puts each list in the wrong place. _localFieldCount is forwarded to the
   * base class.
   */
  protected FragmentStaffstartTagSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button button
      , android.widget.EditText edittextKeyword
      , android.widget.TextView noSuggestMessage
      , androidx.recyclerview.widget.RecyclerView popularRecyclerView
      , androidx.core.widget.NestedScrollView scrollView
      , androidx.recyclerview.widget.RecyclerView selectingTagsRecyclerView
      , android.widget.LinearLayout suggestLayout
      , androidx.recyclerview.widget.RecyclerView suggestRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.edittextKeyword = edittextKeyword;
    this.noSuggestMessage = noSuggestMessage;
    this.popularRecyclerView = popularRecyclerView;
    this.scrollView = scrollView;
    this.selectingTagsRecyclerView = selectingTagsRecyclerView;
    this.suggestLayout = suggestLayout;
    this.suggestRecyclerView = suggestRecyclerView;
  }

  @NonNull
  public static FragmentStaffstartTagSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartTagSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentStaffstartTagSelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_tag_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffstartTagSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its XML layout params unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffstartTagSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached form of the four-argument overload, with a fixed null parent and no attaching.
    return ViewDataBinding.<FragmentStaffstartTagSelectorBinding>inflateInternal(inflater, R.layout.fragment_staffstart_tag_selector, null, false, component);
  }

  public static FragmentStaffstartTagSelectorBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaffstartTagSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the tag selector layout; the cast relies on the library returning
    // this binding type for that layout.
    return (FragmentStaffstartTagSelectorBinding)bind(component, view, R.layout.fragment_staffstart_tag_selector);
  }
}
