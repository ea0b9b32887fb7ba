/*
 * Declares non-null references to nine views of the episode recharge item layout, assigned once by
 * the protected constructor, plus static factories that inflate that layout or wrap an existing
 * view of it. Inflation goes through ViewDataBinding.inflateInternal with the
 * watchplaylet_item_episode_recharge resource. bind casts the result of the library's lookup to
 * this type.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

/**
 * Typed references for the episode recharge item layout: two containers, a header and six text
 * views (rlHeader is the view with id rl_root). No variables are declared.
 */
public abstract class WatchplayletItemEpisodeRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCoinRoot;

  @NonNull
  public final LinearLayout llGiftInfo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductTag;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Each view parameter is stored in the field of the same name, and _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected WatchplayletItemEpisodeRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCoinRoot, LinearLayout llGiftInfo,
      RelativeLayout rlHeader, TextView tvCoin, TextView tvCoinAmount, TextView tvGiftAmount,
      TextView tvPrice, TextView tvProductTag, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCoinRoot = llCoinRoot;
    this.llGiftInfo = llGiftInfo;
    this.rlHeader = rlHeader;
    this.tvCoin = tvCoin;
    this.tvCoinAmount = tvCoinAmount;
    this.tvGiftAmount = tvGiftAmount;
    this.tvPrice = tvPrice;
    this.tvProductTag = tvProductTag;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
   * root.
   */
  @NonNull
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload arrives here, and component may be null.
    return ViewDataBinding.<WatchplayletItemEpisodeRechargeBinding>inflateInternal(inflater, R.layout.watchplaylet_item_episode_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root and attachment are fixed to null and false on this path.
    return ViewDataBinding.<WatchplayletItemEpisodeRechargeBinding>inflateInternal(inflater, R.layout.watchplaylet_item_episode_recharge, null, false, component);
  }

  /**
   * The view must be the root of watchplaylet_item_episode_recharge, because the cast assumes the
   * lookup yields this binding type.
   */
  public static WatchplayletItemEpisodeRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletItemEpisodeRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WatchplayletItemEpisodeRechargeBinding)bind(component, view, R.layout.watchplaylet_item_episode_recharge);
  }
}
