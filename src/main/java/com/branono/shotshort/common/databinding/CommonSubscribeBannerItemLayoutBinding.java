/*
 * Base binding type for common_subscribe_banner_item_layout, holding final references to two
 * ConstraintLayout card roots and sixteen TextViews. The static bind and inflate overloads each
 * end in ViewDataBinding.bind or inflateInternal with this layout's id and cast the generated Impl
 * that comes back. Those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for common_subscribe_banner_item_layout: a coin month card and a membership card, one shown at a time.
 */
public abstract class CommonSubscribeBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCoinMonthCardRoot;

  @NonNull
  public final ConstraintLayout clMemberMonthCardRoot;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinActiveStatus;

  @NonNull
  public final TextView tvCoinCycle;

  @NonNull
  public final TextView tvMemberActiveStatus;

  @NonNull
  public final TextView tvMemberCycle;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvMemberOriginPrice;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberShip;

  @NonNull
  public final TextView tvMemberType;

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

  @NonNull
  public final TextView vipTips;

  /**
   * The sixteen TextView parameters come in alphabetical field order, not layout order, so a
   * subclass that swaps two of them compiles and fills the wrong fields. Only the two
   * ConstraintLayout parameters, which come first, differ in type.
   */
  protected CommonSubscribeBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCoinMonthCardRoot, ConstraintLayout clMemberMonthCardRoot, TextView tvCoin, TextView tvCoinActiveStatus, TextView tvCoinCycle, TextView tvMemberActiveStatus, TextView tvMemberCycle, TextView tvMemberDesc, TextView tvMemberOriginPrice, TextView tvMemberPrice, TextView tvMemberShip, TextView tvMemberType, TextView tvOriginPrice, TextView tvPrice, TextView tvRewardCoin, TextView tvTotalCoin, TextView tvType, TextView vipTips) {
    // Each field is assigned once here and never changes, so a reference taken from this binding
    // stays valid for the binding's whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoinMonthCardRoot = clCoinMonthCardRoot;
    this.clMemberMonthCardRoot = clMemberMonthCardRoot;
    this.tvCoin = tvCoin;
    this.tvCoinActiveStatus = tvCoinActiveStatus;
    this.tvCoinCycle = tvCoinCycle;
    this.tvMemberActiveStatus = tvMemberActiveStatus;
    this.tvMemberCycle = tvMemberCycle;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberOriginPrice = tvMemberOriginPrice;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberShip = tvMemberShip;
    this.tvMemberType = tvMemberType;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvRewardCoin = tvRewardCoin;
    this.tvTotalCoin = tvTotalCoin;
    this.tvType = tvType;
    this.vipTips = vipTips;
  }

  /**
   * The view must be the root of this layout, since data binding identifies the layout from that
   * root's tag; the result is cast to this type.
   */
  public static CommonSubscribeBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSubscribeBannerItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonSubscribeBannerItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.common_subscribe_banner_item_layout);
  }

  @NonNull
  public static CommonSubscribeBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and attachToRoot false, so the item root's
    // layout_ parameters apply only once the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonSubscribeBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item is added to root, but the binding wraps the item's own
    // views, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonSubscribeBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommonSubscribeBannerItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_subscribe_banner_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonSubscribeBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Every inflate overload ends here or in the overload above, and the two differ only in the
    // parent and the attach flag.
    return (CommonSubscribeBannerItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_subscribe_banner_item_layout, null, false, component);
  }
}
