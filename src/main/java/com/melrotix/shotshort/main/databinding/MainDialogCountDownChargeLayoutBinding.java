/*
 * Binding for main_dialog_count_down_charge_layout that exposes twelve views: a close image and
 * eleven text views, among them the title, price, coin, reward and bonus labels. The constructor
 * assigns each view once from the arguments the concrete subclass supplies. The static inflate and
 * bind methods hand the layout id to ViewDataBinding, which builds the subclass for that layout.
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_count_down_charge_layout. MainDialogCountDownChargeLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogCountDownChargeLayoutBinding extends ViewDataBinding {
  /**
   * The fields are sorted by name, and the constructor takes them in this same order.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCountDownChargeTitle;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvS;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogCountDownChargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvBonus,
      TextView tvCoin,
      TextView tvCoinCount,
      TextView tvCountDownChargeTitle,
      TextView tvEnd,
      TextView tvExtraReward,
      TextView tvMin,
      TextView tvMs,
      TextView tvPrice,
      TextView tvRewardCount,
      TextView tvS) {
    // The eleven TextView parameters share one type, so an argument swapped at the call site
    // compiles and binds a label to the wrong view. Keep the order in step with the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.tvCoinCount = tvCoinCount;
    this.tvCountDownChargeTitle = tvCountDownChargeTitle;
    this.tvEnd = tvEnd;
    this.tvExtraReward = tvExtraReward;
    this.tvMin = tvMin;
    this.tvMs = tvMs;
    this.tvPrice = tvPrice;
    this.tvRewardCount = tvRewardCount;
    this.tvS = tvS;
  }

  @NonNull
  public static MainDialogCountDownChargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogCountDownChargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<MainDialogCountDownChargeLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_count_down_charge_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogCountDownChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogCountDownChargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogCountDownChargeLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_count_down_charge_layout, null, false, component);
  }

  public static MainDialogCountDownChargeLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated main_dialog_count_down_charge_layout. The layout id
    // picks the binding class, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogCountDownChargeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDialogCountDownChargeLayoutBinding)bind(component, view, R.layout.main_dialog_count_down_charge_layout);
  }
}
