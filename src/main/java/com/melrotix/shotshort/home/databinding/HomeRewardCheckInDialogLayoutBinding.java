/*
 * Exposes the five views of home_reward_check_in_dialog_layout as typed, never-reassigned fields,
 * together with static factories to inflate or bind that layout. Each non-deprecated factory fills
 * in DataBindingUtil's default component and forwards to a deprecated sibling. That sibling passes
 * the layout id to ViewDataBinding's inflateInternal or bind. Only the subclass constructor sets
 * the fields, and it must pass views in the parameter order shown.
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
 * Views of home_reward_check_in_dialog_layout that its callers read.
 */
public abstract class HomeRewardCheckInDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvBonus;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvGetExtraBtn;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The view parameters are in alphabetical field order (ivClose, tvBonus, tvDesc, tvGetExtraBtn,
   * tvTitle), which need not match the order of the views in the layout.
   */
  protected HomeRewardCheckInDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvBonus,
      android.widget.TextView tvDesc,
      android.widget.TextView tvGetExtraBtn,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBonus = tvBonus;
    this.tvDesc = tvDesc;
    this.tvGetExtraBtn = tvGetExtraBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeRewardCheckInDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component. attachToRoot decides
    // whether the new tree is also added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardCheckInDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardCheckInDialogLayoutBinding>inflateInternal(inflater, R.layout.home_reward_check_in_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardCheckInDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardCheckInDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its layout_ attributes
    // are not applied until the caller adds it to a parent.
    return ViewDataBinding.<HomeRewardCheckInDialogLayoutBinding>inflateInternal(inflater, R.layout.home_reward_check_in_dialog_layout, null, false, component);
  }

  public static HomeRewardCheckInDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardCheckInDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout. The cast assumes the
    // view's layout is home_reward_check_in_dialog_layout.
    return (HomeRewardCheckInDialogLayoutBinding)bind(component, view, R.layout.home_reward_check_in_dialog_layout);
  }
}
