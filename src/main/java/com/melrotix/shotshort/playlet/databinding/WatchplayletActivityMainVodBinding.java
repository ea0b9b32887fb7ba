/*
 * Exposes the one id'd view of the main playback screen, a PlayletVideoSceneView held in the field
 * refreshLayout. The static inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout's id, and those without a component parameter fill in
 * DataBindingUtil.getDefaultComponent(). bind returns a binding for a view that is already the
 * root of this layout. The field is final and set once by the subclass constructor.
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
 * Typed references to the views with ids in watchplaylet_activity_main_vod: the scene view that pages the episodes.
 */
public abstract class WatchplayletActivityMainVodBinding extends ViewDataBinding {
  @NonNull
  public final com.melrotix.shotshort.playet.widget.PlayletVideoSceneView refreshLayout;

  /**
   * _localFieldCount counts observed fields; the Impl shown in this document passes 0.
   */
  protected WatchplayletActivityMainVodBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melrotix.shotshort.playet.widget.PlayletVideoSceneView refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static WatchplayletActivityMainVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater apply the parent's layout params even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletActivityMainVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchplayletActivityMainVodBinding>inflateInternal(inflater, R.layout.watchplaylet_activity_main_vod, root, attachToRoot, component);
  }

  @NonNull
  public static WatchplayletActivityMainVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletActivityMainVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller, typically an activity's setContentView, must
    // attach the returned root.
    return ViewDataBinding.<WatchplayletActivityMainVodBinding>inflateInternal(inflater, R.layout.watchplaylet_activity_main_vod, null, false, component);
  }

  public static WatchplayletActivityMainVodBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletActivityMainVodBinding bind(@NonNull View view, @Nullable Object component) {
    return (WatchplayletActivityMainVodBinding)bind(component, view, R.layout.watchplaylet_activity_main_vod);
  }
}
