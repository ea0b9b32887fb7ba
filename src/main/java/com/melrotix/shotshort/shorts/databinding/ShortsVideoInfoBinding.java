/*
 * Typed binding for shorts_video_info, the info overlay of a feed page. It exposes fourteen views
 * as fields and one bindable variable, episode, of type EpisodeBean. The generated subclass fills
 * the view fields in its constructor from the mapped view array, in the same order as this
 * constructor's parameters, and it implements setEpisode. getEpisode simply returns the last value
 * that was set.
 */
package com.melrotix.shotshort.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.shorts.R;

/**
 * Binding of shorts_video_info, the feed's info layer: title, intro, seek bar and episode bar.
 */
public abstract class ShortsVideoInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once from the mapped array.
   */
  @NonNull
  public final LinearLayout clEpisodeBottomSel;

  @NonNull
  public final LinearLayout clIntroRoot;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final LinearLayout controlPanelLayout;

  @NonNull
  public final TextView currentProgressView;

  @NonNull
  public final LinearLayout episodeBottomLayout;

  @NonNull
  public final TextView episodeView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekInfoLayout;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView videoTitleView;

  /**
   * Marked bindable, so setEpisode can notify property-change callbacks under BR.episode; it stays
   * null until first set.
   */
  @Bindable
  protected EpisodeBean episode;

  /**
   * Parameter order must match the binding indices 1 to 14 that the subclass casts and passes in.
   */
  protected ShortsVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clEpisodeBottomSel, LinearLayout clIntroRoot, LinearLayout clickLayout, LinearLayout controlPanelLayout, TextView currentProgressView, LinearLayout episodeBottomLayout, TextView episodeView, TextView introView, ImageView ivPlaying, SeekBar seekBar, LinearLayout seekInfoLayout, ImageView statusIconView, TextView totalView, TextView videoTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEpisodeBottomSel = clEpisodeBottomSel;
    this.clIntroRoot = clIntroRoot;
    this.clickLayout = clickLayout;
    this.controlPanelLayout = controlPanelLayout;
    this.currentProgressView = currentProgressView;
    this.episodeBottomLayout = episodeBottomLayout;
    this.episodeView = episodeView;
    this.introView = introView;
    this.ivPlaying = ivPlaying;
    this.seekBar = seekBar;
    this.seekInfoLayout = seekInfoLayout;
    this.statusIconView = statusIconView;
    this.totalView = totalView;
    this.videoTitleView = videoTitleView;
  }

  /**
   * The subclass stores the value and fires a change for BR.episode.
   */
  public abstract void setEpisode(@Nullable EpisodeBean episode);

  @Nullable
  public EpisodeBean getEpisode() {
    // Returns null if setEpisode was never called or was last called with null.
    return episode;
  }

  @NonNull
  public static ShortsVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which may be null.
    return ViewDataBinding.<ShortsVideoInfoBinding>inflateInternal(inflater, R.layout.shorts_video_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortsVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are dropped and the caller adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root inflated from shorts_video_info.
   */
  public static ShortsVideoInfoBinding bind(@NonNull View view) {
    return (ShortsVideoInfoBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shorts_video_info);
  }
}
