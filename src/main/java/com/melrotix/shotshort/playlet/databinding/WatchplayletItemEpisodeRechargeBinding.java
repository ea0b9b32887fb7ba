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
 * views. No variables are declared.
 */
public abstract class WatchplayletItemEpisodeRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCoinContainer;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvButton;

  /**
   * Parameter order fixes where the positional casts land on these fields. Swapping two TextView
   * parameters compiles but crosses the views.
   */
  protected WatchplayletItemEpisodeRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCoinContainer, LinearLayout llGiftContainer,
      RelativeLayout rlHeader, TextView tvTitle, TextView tvSubtitle, TextView tvAmount,
      TextView tvUnit, TextView tvDiscount, TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCoinContainer = llCoinContainer;
    this.llGiftContainer = llGiftContainer;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAmount = tvAmount;
    this.tvUnit = tvUnit;
    this.tvDiscount = tvDiscount;
    this.tvButton = tvButton;
  }

  @NonNull
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. The overloads that take a component are deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchplayletItemEpisodeRechargeBinding>inflateInternal(inflater, R.layout.watchplaylet_item_episode_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WatchplayletItemEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller adds the returned root to a
    // container.
    return ViewDataBinding.<WatchplayletItemEpisodeRechargeBinding>inflateInternal(inflater, R.layout.watchplaylet_item_episode_recharge, null, false, component);
  }

  public static WatchplayletItemEpisodeRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletItemEpisodeRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (WatchplayletItemEpisodeRechargeBinding)bind(component, view, R.layout.watchplaylet_item_episode_recharge);
  }
}
