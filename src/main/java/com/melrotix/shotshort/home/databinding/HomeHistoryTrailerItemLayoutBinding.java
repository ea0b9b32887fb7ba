/*
 * Holds typed references to the cover image, play icon and VideoView of
 * home_history_trailer_item_layout. The concrete subclass sets them once through the protected
 * constructor. Static inflate overloads build a new tree from that layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to a tree already inflated from it.
 * The forms without a component fill in DataBindingUtil's default one. Callers then reach the
 * three views directly through the public final fields.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

/**
 * Views of home_history_trailer_item_layout: one trailer page.
 */
public abstract class HomeHistoryTrailerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivPlay;

  /**
   * A playerkit VideoView; the subclass fills it from slot 1, ahead of the two images.
   */
  @NonNull
  public final com.bytedance.playerkit.player.playback.VideoView videoView;

  /**
   * Parameters come in field order, not layout order: the subclass passes slots 2, 3 and 1 for
   * ivCover, ivPlay and videoView.
   */
  protected HomeHistoryTrailerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.ImageView ivPlay,
      com.bytedance.playerkit.player.playback.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.videoView = videoView;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the tree to root, and false uses root only for
   * layout parameters.
   */
  @NonNull
  public static HomeHistoryTrailerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHistoryTrailerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHistoryTrailerItemLayoutBinding>inflateInternal(inflater, R.layout.home_history_trailer_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static HomeHistoryTrailerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHistoryTrailerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeHistoryTrailerItemLayoutBinding>inflateInternal(inflater, R.layout.home_history_trailer_item_layout, null, false, component);
  }

  public static HomeHistoryTrailerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHistoryTrailerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast is valid only for a view inflated from home_history_trailer_item_layout.
    return (HomeHistoryTrailerItemLayoutBinding)bind(component, view, R.layout.home_history_trailer_item_layout);
  }
}
