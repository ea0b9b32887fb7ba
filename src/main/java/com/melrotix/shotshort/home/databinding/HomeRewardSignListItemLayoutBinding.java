/*
 * Holds the four views of one home_reward_sign_list_item_layout row and offers static factories
 * that inflate that layout or attach to an existing instance of it. Each factory that takes no
 * component fetches DataBindingUtil's default component and forwards to its deprecated twin. The
 * twin calls ViewDataBinding.inflateInternal or bind with the layout id. The concrete subclass
 * returned there fills the final fields from the mapped view tree.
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
 * Views of home_reward_sign_list_item_layout that its callers read.
 */
public abstract class HomeRewardSignListItemLayoutBinding extends ViewDataBinding {
  /**
   * Holds the row's background image, distinct from the reward icon below.
   */
  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivRewardIcon;

  @NonNull
  public final android.widget.TextView tvCoin;

  @NonNull
  public final android.widget.TextView tvDay;

  /**
   * Each field is final and set only here. The subclass passes views it has already cast from the
   * mapped bindings array, and _localFieldCount tells ViewDataBinding how many observable field
   * slots to reserve.
   */
  protected HomeRewardSignListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBg,
      android.widget.ImageView ivRewardIcon,
      android.widget.TextView tvCoin,
      android.widget.TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivRewardIcon = ivRewardIcon;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the row to a
   * parent itself, as a list adapter does.
   */
  @NonNull
  public static HomeRewardSignListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSignListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardSignListItemLayoutBinding>inflateInternal(inflater, R.layout.home_reward_sign_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardSignListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSignListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root gets no layout parameters from any parent.
    return ViewDataBinding.<HomeRewardSignListItemLayoutBinding>inflateInternal(inflater, R.layout.home_reward_sign_list_item_layout, null, false, component);
  }

  /**
   * The view has to be the root of an inflated home_reward_sign_list_item_layout, because bind
   * looks the binding up by that layout id.
   */
  public static HomeRewardSignListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardSignListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only because bind is asked for this layout id and builds this class's
    // subclass.
    return (HomeRewardSignListItemLayoutBinding)bind(component, view, R.layout.home_reward_sign_list_item_layout);
  }
}
