/*
 * Offers typed fields for the arrow image and explanation text of
 * home_reward_sign_explain_pop_layout, along with static factories that inflate the layout or bind
 * a view already made from it. Every non-deprecated factory supplies DataBindingUtil's default
 * component and forwards to a deprecated overload, which hands this layout id to ViewDataBinding.
 * The subclass fills both fields through the protected constructor, and they are not reassigned
 * after that.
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
 * Views of home_reward_sign_explain_pop_layout that its callers read.
 */
public abstract class HomeRewardSignExplainPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.TextView tvExplain;

  /**
   * The parameters follow alphabetical field order, ivArrow then tvExplain, so a subclass must
   * pass its slots in that order.
   */
  protected HomeRewardSignExplainPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.widget.TextView tvExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvExplain = tvExplain;
  }

  @NonNull
  public static HomeRewardSignExplainPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSignExplainPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardSignExplainPopLayoutBinding>inflateInternal(inflater, R.layout.home_reward_sign_explain_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardSignExplainPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSignExplainPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller gets a detached root whose layout_ attributes are not
    // applied until it is attached.
    return ViewDataBinding.<HomeRewardSignExplainPopLayoutBinding>inflateInternal(inflater, R.layout.home_reward_sign_explain_pop_layout, null, false, component);
  }

  public static HomeRewardSignExplainPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardSignExplainPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout. The cast holds only for views of
    // home_reward_sign_explain_pop_layout.
    return (HomeRewardSignExplainPopLayoutBinding)bind(component, view, R.layout.home_reward_sign_explain_pop_layout);
  }
}
