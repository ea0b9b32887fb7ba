/*
 * Exposes the close button and the RelativeLayout rl_to_reward of the no-ad-chances dialog.
 * inflate creates the view tree from R.layout.playlet_dialog_no_chance_ad_layout, and bind wraps a
 * tree that already exists. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions.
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
 * Typed references to the views with ids in playlet_dialog_no_chance_ad_layout: no ad chances left, with a way to the rewards tab.
 */
public abstract class PlayletDialogNoChanceAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.RelativeLayout rlToReward;

  /**
   * The two fields are final and set only here, from the views a concrete subclass found by id.
   */
  protected PlayletDialogNoChanceAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.RelativeLayout rlToReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlToReward = rlToReward;
  }

  @NonNull
  public static PlayletDialogNoChanceAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogNoChanceAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate reaches this method with the default component.
    return ViewDataBinding.<PlayletDialogNoChanceAdLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_no_chance_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletDialogNoChanceAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogNoChanceAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root stands alone until the caller places it.
    return ViewDataBinding.<PlayletDialogNoChanceAdLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_no_chance_ad_layout, null, false, component);
  }

  public static PlayletDialogNoChanceAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletDialogNoChanceAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this class.
    return (PlayletDialogNoChanceAdLayoutBinding)bind(component, view, R.layout.playlet_dialog_no_chance_ad_layout);
  }
}
