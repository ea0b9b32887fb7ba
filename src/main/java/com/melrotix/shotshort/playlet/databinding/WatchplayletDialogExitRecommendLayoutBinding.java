/*
 * Exposes the five id'd views of the dialog shown when leaving the player: a com.youth.banner
 * Banner, an ImageView and three TextViews. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that already is this layout's root. The
 * subclass constructor fills all five final fields once; callers then set listeners and content on
 * them directly, since the layout has no variables.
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
 * Typed references to the views with ids in watchplaylet_dialog_exit_recommend_layout: recommendations offered on leaving the player.
 */
public abstract class WatchplayletDialogExitRecommendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Declared as a TextView even though the name begins with ll; a cast to LinearLayout would fail.
   */
  @NonNull
  public final android.widget.TextView llPlayNow;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView watchPlatFirst;

  /**
   * Parameters come in field-name order (banner, ivClose, llPlayNow, tvTitle, watchPlatFirst),
   * which the subclass must match when it picks array slots.
   */
  protected WatchplayletDialogExitRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, android.widget.ImageView ivClose, android.widget.TextView llPlayNow, android.widget.TextView tvTitle, android.widget.TextView watchPlatFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivClose = ivClose;
    this.llPlayNow = llPlayNow;
    this.tvTitle = tvTitle;
    this.watchPlatFirst = watchPlatFirst;
  }

  @NonNull
  public static WatchplayletDialogExitRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so no component needs to be configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogExitRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchplayletDialogExitRecommendLayoutBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_exit_recommend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WatchplayletDialogExitRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogExitRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; a dialog typically passes its root to setContentView.
    return ViewDataBinding.<WatchplayletDialogExitRecommendLayoutBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_exit_recommend_layout, null, false, component);
  }

  public static WatchplayletDialogExitRecommendLayoutBinding bind(@NonNull View view) {
    // Returns a binding for an existing root view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletDialogExitRecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WatchplayletDialogExitRecommendLayoutBinding)bind(component, view, R.layout.watchplaylet_dialog_exit_recommend_layout);
  }
}
