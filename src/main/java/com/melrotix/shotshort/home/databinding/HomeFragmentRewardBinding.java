/*
 * Holds typed references to the ten views of the reward screen layout and offers static ways to
 * get an instance. These views are the root ConstraintLayout, a refresh container, a task list,
 * and a bottom tip bar with its parts. Every inflate and bind overload funnels into a deprecated
 * variant that takes a component object, and those variants pass R.layout.home_fragment_reward to
 * ViewDataBinding. The shorter overloads supply DataBindingUtil.getDefaultComponent(). A subclass
 * looks up the views and fills the final fields through the protected constructor.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.melrotix.shotshort.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTipsBottom;

  @NonNull
  public final ImageView ivClTipsBottomClose;

  @NonNull
  public final View ivMask;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final RecyclerView taskRecyclerview;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvWatch;

  /**
   * Each field is assigned once here, in parameter order. A subclass must pass the view that
   * matches each name, because the final fields cannot be reassigned later.
   */
  protected HomeFragmentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTipsBottom, ImageView ivClTipsBottomClose, View ivMask,
      ImageView ivPageBg, ConstraintLayout rootLayout, SmartRefreshLayout smartRefreshLayout,
      View statusView, RecyclerView taskRecyclerview, TextView tvTipTitle, TextView tvWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTipsBottom = clTipsBottom;
    this.ivClTipsBottomClose = ivClTipsBottomClose;
    this.ivMask = ivMask;
    this.ivPageBg = ivPageBg;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.taskRecyclerview = taskRecyclerview;
    this.tvTipTitle = tvTipTitle;
    this.tvWatch = tvWatch;
  }

  /**
   * Inflates without a parent. The root's layout_* attributes therefore get no parent
   * LayoutParams, and the view is not attached anywhere.
   */
  @NonNull
  public static HomeFragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with the caller's parent and attach flag. When attachToRoot is
   * true, the inflated tree is added to root.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentRewardBinding>inflateInternal(inflater, R.layout.home_fragment_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentRewardBinding>inflateInternal(inflater, R.layout.home_fragment_reward, null, false, component);
  }

  public static HomeFragmentRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding found for this view was created for home_fragment_reward.
   */
  @Deprecated
  public static HomeFragmentRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentRewardBinding)bind(component, view, R.layout.home_fragment_reward);
  }
}
