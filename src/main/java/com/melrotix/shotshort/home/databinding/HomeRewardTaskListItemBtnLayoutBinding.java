/*
 * Declares the three views of home_reward_task_list_item_btn_layout, the button row that the ad
 * and episode task rows include, and static factories that inflate or bind it. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * versions. Those call ViewDataBinding.inflateInternal or bind with this layout id. Parent
 * bindings reach an instance through their includedBtnLayout field, and the concrete subclass
 * fills the final fields in its constructor.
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
 * Views of home_reward_task_list_item_btn_layout that its callers read.
 */
public abstract class HomeRewardTaskListItemBtnLayoutBinding extends ViewDataBinding {
  /**
   * btnGet is a TextView, not a Button, so clicks depend on whatever listener callers set on it.
   */
  @NonNull
  public final android.widget.TextView btnGet;

  @NonNull
  public final android.widget.ImageView ivIcon;

  /**
   * The subclass fills this from slot 0, so it is the same view getRoot returns.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Fields are assigned once. A parent binding that includes this layout gets an instance whose
   * constructor ran during the parent's mapBindings.
   */
  protected HomeRewardTaskListItemBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGet,
      android.widget.ImageView ivIcon,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds the view
   * itself.
   */
  @NonNull
  public static HomeRewardTaskListItemBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardTaskListItemBtnLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardTaskListItemBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardTaskListItemBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root has no parent, so it gets no parent layout parameters.
    return ViewDataBinding.<HomeRewardTaskListItemBtnLayoutBinding>inflateInternal(inflater, R.layout.home_reward_task_list_item_btn_layout, null, false, component);
  }

  /**
   * Use this for a tree inflated from this layout without data binding, so the view has to be the
   * layout's root.
   */
  public static HomeRewardTaskListItemBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardTaskListItemBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeRewardTaskListItemBtnLayoutBinding)bind(component, view, R.layout.home_reward_task_list_item_btn_layout);
  }
}
