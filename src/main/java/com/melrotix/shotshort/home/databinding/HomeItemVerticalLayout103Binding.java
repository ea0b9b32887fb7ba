/*
 * Exposes eight views of home_item_vertical_layout_103 as public final fields: a player VideoView,
 * a cover image, a LinearLayout container and five text views. Callers obtain it through the
 * inflate overloads, which all reach inflateInternal with R.layout.home_item_vertical_layout_103,
 * or through bind on a view already inflated from that layout. The concrete subclass supplies the
 * views in constructor order. After that, callers drive the card themselves, including the video,
 * because no variables are bound.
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
 * Views of home_item_vertical_layout_103: one drama card with an inline video.
 */
public abstract class HomeItemVerticalLayout103Binding extends ViewDataBinding {
  /**
   * Named clRoot but typed LinearLayout, and distinct from the binding's root view, which the
   * subclass keeps as a FrameLayout.
   */
  @NonNull
  public final android.widget.LinearLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvPlayNow;

  @NonNull
  public final android.widget.TextView tvRecommend;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final android.widget.TextView tvTimes;

  /**
   * Typed as the player library's VideoView, so this module needs that library on its compile
   * classpath.
   */
  @NonNull
  public final com.bytedance.playerkit.player.playback.VideoView videoView;

  protected HomeItemVerticalLayout103Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clRoot,
      android.widget.ImageView ivCover,
      android.widget.TextView tvBookName,
      android.widget.TextView tvPlayNow,
      android.widget.TextView tvRecommend,
      android.widget.TextView tvTag,
      android.widget.TextView tvTimes,
      com.bytedance.playerkit.player.playback.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvPlayNow = tvPlayNow;
    this.tvRecommend = tvRecommend;
    this.tvTag = tvTag;
    this.tvTimes = tvTimes;
    this.videoView = videoView;
  }

  @NonNull
  public static HomeItemVerticalLayout103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, and the other overloads reduce to the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemVerticalLayout103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemVerticalLayout103Binding>inflateInternal(inflater, R.layout.home_item_vertical_layout_103, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemVerticalLayout103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemVerticalLayout103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes go unused until the view is attached.
    return ViewDataBinding.<HomeItemVerticalLayout103Binding>inflateInternal(inflater, R.layout.home_item_vertical_layout_103, null, false, component);
  }

  public static HomeItemVerticalLayout103Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemVerticalLayout103Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemVerticalLayout103Binding)bind(component, view, R.layout.home_item_vertical_layout_103);
  }
}
