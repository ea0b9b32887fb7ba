/*
 * Typed handle on the coin-detail item layout and its four text views, declared alphabetically by
 * field name. Static inflate and bind methods produce the subclass through ViewDataBinding,
 * defaulting the DataBindingComponent when the caller omits it. The subclass supplies the views in
 * constructor order.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_item_coin_detail_layout layout.
 */
public abstract class ProfileItemCoinDetailLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the shown subclass maps it from R.id.tv_amount_money in slot 3.
   */
  @NonNull
  public final TextView tvAmountMoney;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardMoney;

  /**
   * The views must arrive in parameter order: amount, date, name, reward. The subclass reorders
   * its slots 3, 2, 1 and 4 to fit.
   */
  protected ProfileItemCoinDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmountMoney, TextView tvDate, TextView tvName, TextView tvRewardMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmountMoney = tvAmountMoney;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRewardMoney = tvRewardMoney;
  }

  @NonNull
  public static ProfileItemCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, then inflates via the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_item_coin_detail_layout. Whether the tree joins root depends on
    // attachToRoot.
    return ViewDataBinding.<ProfileItemCoinDetailLayoutBinding>inflateInternal(inflater, R.layout.profile_item_coin_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the result is a detached root.
    return ViewDataBinding.<ProfileItemCoinDetailLayoutBinding>inflateInternal(inflater, R.layout.profile_item_coin_detail_layout, null, false, component);
  }

  public static ProfileItemCoinDetailLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileItemCoinDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and narrows it with a cast.
    return (ProfileItemCoinDetailLayoutBinding)bind(component, view, R.layout.profile_item_coin_detail_layout);
  }
}
