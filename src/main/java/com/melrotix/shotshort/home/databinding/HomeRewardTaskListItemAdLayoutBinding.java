/*
 * Exposes the views of an ad task row, including a nested binding for the included button layout,
 * plus static factories for home_reward_task_list_item_ad_layout. Callers reach the button's own
 * views through includedBtnLayout, not through fields of this class. The overloads without a
 * component take DataBindingUtil's default component and defer to the deprecated ones. The
 * deprecated ones call inflateInternal or bind with the layout id and return the subclass instance
 * that ViewDataBinding builds.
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
 * Views of home_reward_task_list_item_ad_layout that its callers read.
 */
public abstract class HomeRewardTaskListItemAdLayoutBinding extends ViewDataBinding {
  /**
   * This is the custom AdTaskProgressBar from the home util package. The layout has to declare
   * that class at this id, or the subclass cast fails when the binding is built.
   */
  @NonNull
  public final com.melrotix.shotshort.home.util.AdTaskProgressBar adTaskProgressBar;

  /**
   * This is a child binding, not a view. Its root lies inside llBtnLayout, and the subclass
   * forwards invalidation, pending checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemBtnLayoutBinding includedBtnLayout;

  /**
   * This container wraps the included button layout and has no id of its own in the id table, so
   * mapping finds it through the include entry.
   */
  @NonNull
  public final android.widget.LinearLayout llBtnLayout;

  @NonNull
  public final android.widget.TextView tvRewardCoin;

  @NonNull
  public final android.widget.TextView tvTaskTitle;

  /**
   * The subclass passes 1 as _localFieldCount and hands over the child binding already created by
   * mapBindings.
   */
  protected HomeRewardTaskListItemAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melrotix.shotshort.home.util.AdTaskProgressBar adTaskProgressBar,
      com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemBtnLayoutBinding includedBtnLayout,
      android.widget.LinearLayout llBtnLayout,
      android.widget.TextView tvRewardCoin,
      android.widget.TextView tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTaskProgressBar = adTaskProgressBar;
    this.includedBtnLayout = includedBtnLayout;
    this.llBtnLayout = llBtnLayout;
    this.tvRewardCoin = tvRewardCoin;
    this.tvTaskTitle = tvTaskTitle;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the row
   * later.
   */
  @NonNull
  public static HomeRewardTaskListItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardTaskListItemAdLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardTaskListItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's root is inflated without parent layout parameters.
    return ViewDataBinding.<HomeRewardTaskListItemAdLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_ad_layout, null, false, component);
  }

  /**
   * Reuses the binding already attached to a view inflated from this layout instead of inflating a
   * new tree.
   */
  public static HomeRewardTaskListItemAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardTaskListItemAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeRewardTaskListItemAdLayoutBinding)bind(component, view, R.layout.home_reward_task_list_item_ad_layout);
  }
}
