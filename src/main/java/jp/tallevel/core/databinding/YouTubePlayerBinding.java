/*
 * Gives typed access to the views of the you_tube_player layout: a close ImageButton, a
 * YouTubePlayerView and a Toolbar, kept in final non-null fields. The overloads that take no
 * component look up DataBindingUtil's default one and delegate to the Object-typed overloads.
 * Those pass R.layout.you_tube_player to ViewDataBinding's inflateInternal or bind and cast the
 * result to this type. Callers reach the player and its controls through the fields instead of
 * calling findViewById.
 */
package jp.tallevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import jp.tallevel.core.R;

public abstract class YouTubePlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final YouTubePlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the caller has already looked up; the subclass passes them in the order close
   * button, player, toolbar.
   */
  protected YouTubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeBtn, YouTubePlayerView playerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps LayoutInflater's meaning: root may be null, and attachToRoot decides whether the new
    // view becomes its child.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YouTubePlayerBinding>inflateInternal(inflater, R.layout.you_tube_player, root, attachToRoot, component);
  }

  @NonNull
  public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<YouTubePlayerBinding>inflateInternal(inflater, R.layout.you_tube_player, null, false, component);
  }

  @NonNull
  public static YouTubePlayerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static YouTubePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a you_tube_player layout, because the layout id decides which
    // binding the library creates before the cast.
    return (YouTubePlayerBinding)bind(component, view, R.layout.you_tube_player);
  }
}
