/*
 * Declares the four views of a plain task row (title, coin icon, coin text and get button) and
 * static factories for home_reward_task_list_item_layout. This row has no included button layout,
 * so btnGet is a direct field here, unlike the ad and episode rows. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with the layout id, and the concrete subclass
 * fills the fields in its constructor.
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
 * Views of home_reward_task_list_item_layout that its callers read.
 */
public abstract class HomeRewardTaskListItemLayoutBinding extends ViewDataBinding {
  /**
   * Unlike the ad and episode rows, this button belongs to this layout itself rather than to an
   * included binding.
   */
  @NonNull
  public final android.widget.TextView btnGet;

  @NonNull
  public final android.widget.ImageView rewardCoinIcon;

  @NonNull
  public final android.widget.TextView rewardCoinText;

  @NonNull
  public final android.widget.TextView taskTitle;

  /**
   * The fields are final and assigned once from views the subclass cast out of the mapped array.
   */
  protected HomeRewardTaskListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGet,
      android.widget.ImageView rewardCoinIcon,
      android.widget.TextView rewardCoinText,
      android.widget.TextView taskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.rewardCoinIcon = rewardCoinIcon;
    this.rewardCoinText = rewardCoinText;
    this.taskTitle = taskTitle;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static HomeRewardTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardTaskListItemLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters.
    return ViewDataBinding.<HomeRewardTaskListItemLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_layout, null, false, component);
  }

  /**
   * The view has to be the root of an inflated home_reward_task_list_item_layout.
   */
  public static HomeRewardTaskListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardTaskListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeRewardTaskListItemLayoutBinding)bind(component, view, R.layout.home_reward_task_list_item_layout);
  }
}
