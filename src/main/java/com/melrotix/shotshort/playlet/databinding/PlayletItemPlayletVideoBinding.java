/*
 * Gives one episode page typed access to its chapter name text and its two info RelativeLayouts,
 * plus a bindable PlayletVideoItem. inflate builds from R.layout.playlet_item_playlet_video, bind
 * wraps existing views, and the short overloads add DataBindingUtil.getDefaultComponent(). This
 * binding also carries the mItem variable: setItem is left for a concrete subclass to implement,
 * and getItem reads mItem back.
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
 * Typed references to the views with ids in playlet_item_playlet_video: one episode page (the VideoView with id video_view, the info area and the chapter bar).
 */
public abstract class PlayletItemPlayletVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chapterName;

  @NonNull
  public final android.widget.RelativeLayout rlInfo;

  @NonNull
  public final android.widget.RelativeLayout rlInfoRoot;

  @Bindable
  protected com.melrotix.shotshort.playet.model.bean.PlayletVideoItem mItem;

  protected PlayletItemPlayletVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chapterName, android.widget.RelativeLayout rlInfo, android.widget.RelativeLayout rlInfoRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterName = chapterName;
    this.rlInfo = rlInfo;
    this.rlInfoRoot = rlInfoRoot;
  }

  /**
   * Abstract, so the concrete binding decides how the item is stored and which views it updates.
   */
  public abstract void setItem(@Nullable com.melrotix.shotshort.playet.model.bean.PlayletVideoItem item);

  @Nullable
  public com.melrotix.shotshort.playet.model.bean.PlayletVideoItem getItem() {
    // Returns null until mItem is assigned.
    return mItem;
  }

  @NonNull
  public static PlayletItemPlayletVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletItemPlayletVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayletItemPlayletVideoBinding>inflateInternal(inflater, R.layout.playlet_item_playlet_video, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletItemPlayletVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletItemPlayletVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must add to a container.
    return ViewDataBinding.<PlayletItemPlayletVideoBinding>inflateInternal(inflater, R.layout.playlet_item_playlet_video, null, false, component);
  }

  public static PlayletItemPlayletVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletItemPlayletVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (PlayletItemPlayletVideoBinding)bind(component, view, R.layout.playlet_item_playlet_video);
  }
}
