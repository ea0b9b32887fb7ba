/*
 * Declares the typed view fields for playlet_dialog_ad_limit_charge_layout and its static inflate
 * and bind entry points. The nine final fields are assigned once in the constructor, in the order
 * of its parameters, by whichever binding class the runtime chooses for this layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in the component-taking bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

/**
 * Typed references to the views with ids in playlet_dialog_ad_limit_charge_layout: the limited offer with a watch-an-ad row.
 */
public abstract class PlayletDialogAdLimitChargeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * The container for the price row.
   */
  @NonNull
  public final android.widget.LinearLayout llPrice;

  /**
   * The container for the watch-an-ad row, with tvAdUnlock as its text.
   */
  @NonNull
  public final android.widget.RelativeLayout rlUnlockAd;

  @NonNull
  public final android.widget.TextView tvAdUnlock;

  @NonNull
  public final android.widget.TextView tvBonus;

  @NonNull
  public final android.widget.TextView tvCoinAmount;

  /**
   * The countdown text for the limited offer.
   */
  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.TextView tvIcon;

  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Fields are assigned exactly as passed, so any caller must supply the views in this parameter
   * order.
   */
  protected PlayletDialogAdLimitChargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.LinearLayout llPrice, android.widget.RelativeLayout rlUnlockAd, android.widget.TextView tvAdUnlock, android.widget.TextView tvBonus, android.widget.TextView tvCoinAmount, android.widget.TextView tvCountdown, android.widget.TextView tvIcon, android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llPrice = llPrice;
    this.rlUnlockAd = rlUnlockAd;
    this.tvAdUnlock = tvAdUnlock;
    this.tvBonus = tvBonus;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCountdown = tvCountdown;
    this.tvIcon = tvIcon;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static PlayletDialogAdLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogAdLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayletDialogAdLimitChargeLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_ad_limit_charge_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletDialogAdLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogAdLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PlayletDialogAdLimitChargeLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_ad_limit_charge_layout, null, false, component);
  }

  public static PlayletDialogAdLimitChargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletDialogAdLimitChargeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the runtime finds for this layout id on the view.
    return (PlayletDialogAdLimitChargeLayoutBinding)bind(component, view, R.layout.playlet_dialog_ad_limit_charge_layout);
  }
}
