/*
 * Gives typed access to the two named views of main_episode_item_recommend: an ImageView with id
 * iv_cover and a VideoView from the player library. The inflate methods build the tree from the
 * layout resource, and the bind methods wrap a root already inflated from it; ViewDataBinding
 * resolves both by layout id. MainEpisodeItemRecommendBindingImpl supplies the two views to the
 * protected constructor in the order ivCover, videoView.
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.playerkit.player.playback.VideoView;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_episode_item_recommend. MainEpisodeItemRecommendBindingImpl passes them in from its bindings array.
 */
public abstract class MainEpisodeItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as the player library's VideoView, so the element with id video_view must be that class
   * for the Impl's cast to succeed.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainEpisodeItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      VideoView videoView) {
    // The superclass stores the component and root first; the two fields are assigned afterwards
    // and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.videoView = videoView;
  }

  @NonNull
  public static MainEpisodeItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainEpisodeItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for its root; with attachToRoot false, root only
    // contributes layout params.
    return ViewDataBinding.<MainEpisodeItemRecommendBinding>inflateInternal(inflater, R.layout.main_episode_item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static MainEpisodeItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainEpisodeItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and its layout attributes are not resolved
    // against a container.
    return ViewDataBinding.<MainEpisodeItemRecommendBinding>inflateInternal(inflater, R.layout.main_episode_item_recommend, null, false, component);
  }

  public static MainEpisodeItemRecommendBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainEpisodeItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view must be the root of
    // main_episode_item_recommend.
    return (MainEpisodeItemRecommendBinding)bind(component, view, R.layout.main_episode_item_recommend);
  }
}
