/*
 * Base binding type for common_reward_custom_toast_layout, with one final TextView field per text.
 * Its static bind and inflate overloads pass this layout's id to ViewDataBinding and cast the Impl
 * that comes back. When no component is given they use DataBindingUtil.getDefaultComponent().
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for common_reward_custom_toast_layout: the reward toast texts.
 */
public abstract class CommonRewardCustomToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubscriptionDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four parameters are TextView and come in alphabetical field order. A subclass that passed
   * them in layout order would still compile but fill the wrong fields.
   */
  protected CommonRewardCustomToastLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCoin, TextView tvDesc, TextView tvSubscriptionDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvSubscriptionDesc = tvSubscriptionDesc;
    this.tvTitle = tvTitle;
  }

  public static CommonRewardCustomToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRewardCustomToastLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This expects the inflated root of this layout, because data binding identifies the layout
    // from that root's tag.
    return (CommonRewardCustomToastLayoutBinding)ViewDataBinding.bind(component, view, R.layout.common_reward_custom_toast_layout);
  }

  @NonNull
  public static CommonRewardCustomToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // It inflates with no parent, so the root's layout_ parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonRewardCustomToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the toast view is added to root, yet the returned binding still
    // wraps the toast layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRewardCustomToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommonRewardCustomToastLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_reward_custom_toast_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonRewardCustomToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CommonRewardCustomToastLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_reward_custom_toast_layout, null, false, component);
  }
}
