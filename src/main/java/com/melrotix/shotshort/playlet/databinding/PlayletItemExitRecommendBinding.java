/*
 * Exposes the cover ImageView and the VideoView of the recommended item layout as final fields,
 * along with the inflate and bind factories. inflate creates a tree from
 * R.layout.playlet_item_exit_recommend, and bind wraps an existing one. Each overload without a
 * component adds DataBindingUtil.getDefaultComponent() before delegating to its deprecated twin.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

/**
 * Typed references to the views with ids in playlet_item_exit_recommend: one recommended drama with its preview.
 */
public abstract class PlayletItemExitRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final com.bytedance.playerkit.player.playback.VideoView videoView;

  /**
   * The parameter order is ivCover then videoView, and the subclass must follow it when it passes
   * the views in.
   */
  protected PlayletItemExitRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, com.bytedance.playerkit.player.playback.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.videoView = videoView;
  }

  @NonNull
  public static PlayletItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with this layout's id, so the returned object is the binding
    // class registered for that layout, typed here as this class.
    return ViewDataBinding.<PlayletItemExitRecommendBinding>inflateInternal(inflater, R.layout.playlet_item_exit_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller receives a detached item root.
    return ViewDataBinding.<PlayletItemExitRecommendBinding>inflateInternal(inflater, R.layout.playlet_item_exit_recommend, null, false, component);
  }

  public static PlayletItemExitRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletItemExitRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result.
    return (PlayletItemExitRecommendBinding)bind(component, view, R.layout.playlet_item_exit_recommend);
  }
}
