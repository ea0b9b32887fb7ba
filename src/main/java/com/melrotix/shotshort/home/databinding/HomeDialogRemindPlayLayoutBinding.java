/*
 * Exposes the five views with ids in home_dialog_remind_play_layout, including the player's
 * VideoView, as final fields set once in the constructor. inflate creates the tree through
 * inflateInternal with R.layout.home_dialog_remind_play_layout, either attaching it to a parent or
 * leaving it detached. bind wraps an existing root of that layout. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent().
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
 * Views of home_dialog_remind_play_layout that its callers read.
 */
public abstract class HomeDialogRemindPlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView ivRemind;

  @NonNull
  public final android.widget.TextView tvBookName;

  /**
   * Mapped from R.id.video_view, this is the only view in this binding that is not a framework
   * widget.
   */
  @NonNull
  public final com.bytedance.playerkit.player.playback.VideoView videoView;

  /**
   * The subclass passes the views in this parameter order, so the VideoView from slot 2 arrives
   * last.
   */
  protected HomeDialogRemindPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivCover,
      android.widget.TextView ivRemind,
      android.widget.TextView tvBookName,
      com.bytedance.playerkit.player.playback.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivRemind = ivRemind;
    this.tvBookName = tvBookName;
    this.videoView = videoView;
  }

  @NonNull
  public static HomeDialogRemindPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDialogRemindPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here, and the component may be null.
    return ViewDataBinding.<HomeDialogRemindPlayLayoutBinding>inflateInternal(inflater, R.layout.home_dialog_remind_play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDialogRemindPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add it to a container or window before
    // it can show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDialogRemindPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeDialogRemindPlayLayoutBinding>inflateInternal(inflater, R.layout.home_dialog_remind_play_layout, null, false, component);
  }

  public static HomeDialogRemindPlayLayoutBinding bind(@NonNull View view) {
    // This accepts only a view whose tree came from home_dialog_remind_play_layout, and the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDialogRemindPlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDialogRemindPlayLayoutBinding)bind(component, view, R.layout.home_dialog_remind_play_layout);
  }
}
