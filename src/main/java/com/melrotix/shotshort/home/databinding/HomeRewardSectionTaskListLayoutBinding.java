/*
 * Gives typed access to the two views of home_reward_section_task_list_layout, a RecyclerView and
 * a title text view, plus static factories that inflate the layout or bind an existing view of it.
 * The plain overloads fill in DataBindingUtil's default component and pass through to deprecated
 * overloads that call ViewDataBinding with this layout id. The subclass assigns both fields once
 * via the protected constructor.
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
 * Views of home_reward_section_task_list_layout that its callers read.
 */
public abstract class HomeRewardSectionTaskListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ry;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * ry comes before tvTitle because parameters follow alphabetical field order. The subclass must
   * pass its slots to match.
   */
  protected HomeRewardSectionTaskListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView ry,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ry = ry;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeRewardSectionTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot chooses between adding the tree to root and only
    // using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSectionTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardSectionTaskListLayoutBinding>inflateInternal(inflater, R.layout.home_reward_section_task_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardSectionTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSectionTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null parent and false, the result is detached and its root layout_ attributes are not
    // applied until the caller adds it somewhere.
    return ViewDataBinding.<HomeRewardSectionTaskListLayoutBinding>inflateInternal(inflater, R.layout.home_reward_section_task_list_layout, null, false, component);
  }

  public static HomeRewardSectionTaskListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardSectionTaskListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view of this layout. The cast relies on the view really
    // coming from home_reward_section_task_list_layout.
    return (HomeRewardSectionTaskListLayoutBinding)bind(component, view, R.layout.home_reward_section_task_list_layout);
  }
}
