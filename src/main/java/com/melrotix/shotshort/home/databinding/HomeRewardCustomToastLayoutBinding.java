/*
 * Holds typed references to the four text views of home_reward_custom_toast_layout and offers
 * static factories that inflate that layout or bind an existing view of it. The plain overloads
 * add DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding with the layout id. Fields are set once by the subclass through the protected
 * constructor.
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
 * Views of home_reward_custom_toast_layout that its callers read.
 */
public abstract class HomeRewardCustomToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCoin;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvSubscriptionDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * View parameters follow alphabetical field order: tvCoin, tvDesc, tvSubscriptionDesc, tvTitle.
   * A subclass must supply its views in this order.
   */
  protected HomeRewardCustomToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCoin,
      android.widget.TextView tvDesc,
      android.widget.TextView tvSubscriptionDesc,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvSubscriptionDesc = tvSubscriptionDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeRewardCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. When it is false, root only shapes the
    // tree's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardCustomToastLayoutBinding>inflateInternal(inflater, R.layout.home_reward_custom_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes stay unresolved until the caller
    // attaches the returned view.
    return ViewDataBinding.<HomeRewardCustomToastLayoutBinding>inflateInternal(inflater, R.layout.home_reward_custom_toast_layout, null, false, component);
  }

  public static HomeRewardCustomToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardCustomToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives the binding tied to a view inflated from this layout. The cast is valid only for a
    // view of home_reward_custom_toast_layout.
    return (HomeRewardCustomToastLayoutBinding)bind(component, view, R.layout.home_reward_custom_toast_layout);
  }
}
