/*
 * Base binding type for the banner item layout, which holds a coin month card group and a member
 * month card group. It exposes seventeen views as public final fields. The static bind and inflate
 * overloads pass DataBindingUtil.getDefaultComponent() down when no component is given, and obtain
 * the instance through the module mapper, which checks the root tag
 * "layout/common_banner_item_coin_month_card_layout_0". The two ConstraintLayout roots and the
 * TextViews are only handed out here; no text or visibility is set by the binding itself.
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Callers read views through these fields rather than through findViewById. The fields are final,
 * so they stay fixed for the binding's life.
 */
public abstract class CommonBannerItemCoinMonthCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCoinMonthCardRoot;

  @NonNull
  public final ConstraintLayout clMemberMonthCardRoot;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinActiveStatus;

  @NonNull
  public final TextView tvCoinChargeTip;

  @NonNull
  public final TextView tvMemberActiveStatus;

  @NonNull
  public final TextView tvMemberCycle;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberOriginPrice;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final TextView tvTotalCoin;

  @NonNull
  public final TextView tvType;

  /**
   * The parameter order here has to match the order of the subclass's casts from its bindings
   * array. Two TextViews swapped at the call site would compile but fill the wrong fields.
   */
  protected CommonBannerItemCoinMonthCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCoinMonthCardRoot,
      ConstraintLayout clMemberMonthCardRoot, ImageView ivTip, TextView tvCoin,
      TextView tvCoinActiveStatus, TextView tvCoinChargeTip, TextView tvMemberActiveStatus,
      TextView tvMemberCycle, TextView tvMemberDesc, TextView tvMemberName,
      TextView tvMemberOriginPrice, TextView tvMemberPrice, TextView tvOriginPrice, TextView tvPrice,
      TextView tvRewardCoin, TextView tvTotalCoin, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoinMonthCardRoot = clCoinMonthCardRoot;
    this.clMemberMonthCardRoot = clMemberMonthCardRoot;
    this.ivTip = ivTip;
    this.tvCoin = tvCoin;
    this.tvCoinActiveStatus = tvCoinActiveStatus;
    this.tvCoinChargeTip = tvCoinChargeTip;
    this.tvMemberActiveStatus = tvMemberActiveStatus;
    this.tvMemberCycle = tvMemberCycle;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberName = tvMemberName;
    this.tvMemberOriginPrice = tvMemberOriginPrice;
    this.tvMemberPrice = tvMemberPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvRewardCoin = tvRewardCoin;
    this.tvTotalCoin = tvTotalCoin;
    this.tvType = tvType;
  }

  /**
   * Binds an existing view, such as an item view already inflated. A view without this layout's
   * tag makes the mapper throw.
   */
  public static CommonBannerItemCoinMonthCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBannerItemCoinMonthCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonBannerItemCoinMonthCardLayoutBinding)ViewDataBinding.bind(component, view, R.layout.common_banner_item_coin_month_card_layout);
  }

  @NonNull
  public static CommonBannerItemCoinMonthCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonBannerItemCoinMonthCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters. The caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBannerItemCoinMonthCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Casts the mapper's result for this layout id, which is
    // CommonBannerItemCoinMonthCardLayoutBindingImpl.
    return (CommonBannerItemCoinMonthCardLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_banner_item_coin_month_card_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonBannerItemCoinMonthCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CommonBannerItemCoinMonthCardLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_banner_item_coin_month_card_layout, null, false, component);
  }
}
