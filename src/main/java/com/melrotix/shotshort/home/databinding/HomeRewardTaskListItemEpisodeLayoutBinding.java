/*
 * Exposes the views of an episode task row, including a nested binding for the included button
 * layout, plus static factories for home_reward_task_list_item_episode_layout. The button's text
 * and icon are reached through includedBtnLayout, not through fields here. The factory overloads
 * without a component take DataBindingUtil's default component and defer to the deprecated
 * overloads. Those call inflateInternal or bind with the layout id and return the subclass
 * instance built by ViewDataBinding.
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
 * Views of home_reward_task_list_item_episode_layout that its callers read.
 */
public abstract class HomeRewardTaskListItemEpisodeLayoutBinding extends ViewDataBinding {
  /**
   * This is the custom EpisodeTaskProgressBar from the home util package. The layout has to
   * declare that class at this id, or the subclass cast fails.
   */
  @NonNull
  public final com.melrotix.shotshort.home.util.EpisodeTaskProgressBar episodeProgressBar;

  /**
   * This is a child binding, not a view, created by mapBindings from the include inside
   * llBtnLayout. The subclass keeps its rebinding and lifecycle owner in step with this binding.
   */
  @NonNull
  public final com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemBtnLayoutBinding includedBtnLayout;

  /**
   * This container holds the included button layout and is reached through the include entry, not
   * the id table.
   */
  @NonNull
  public final android.widget.LinearLayout llBtnLayout;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass passes 1 as _localFieldCount and the already created child binding.
   */
  protected HomeRewardTaskListItemEpisodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melrotix.shotshort.home.util.EpisodeTaskProgressBar episodeProgressBar,
      com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemBtnLayoutBinding includedBtnLayout,
      android.widget.LinearLayout llBtnLayout,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeProgressBar = episodeProgressBar;
    this.includedBtnLayout = includedBtnLayout;
    this.llBtnLayout = llBtnLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the row
   * later.
   */
  @NonNull
  public static HomeRewardTaskListItemEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardTaskListItemEpisodeLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_episode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardTaskListItemEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<HomeRewardTaskListItemEpisodeLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_episode_layout, null, false, component);
  }

  /**
   * Returns the binding for a view that is already the root of this layout.
   */
  public static HomeRewardTaskListItemEpisodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardTaskListItemEpisodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeRewardTaskListItemEpisodeLayoutBinding)bind(component, view, R.layout.home_reward_task_list_item_episode_layout);
  }
}
