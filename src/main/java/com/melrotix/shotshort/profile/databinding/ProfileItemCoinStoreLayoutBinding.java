/*
 * Typed access to the six text views of the coin-store item layout: two prompts, bonus label,
 * coin, giving and price. The inflate overloads either inflate
 * R.layout.profile_item_coin_store_layout through inflateInternal or add the default
 * DataBindingComponent and forward. bind wraps an already inflated view. The concrete subclass
 * passes the views in field-name order.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_item_coin_store_layout layout.
 */
public abstract class ProfileItemCoinStoreLayoutBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from R.id.prompt2, slot 6.
   */
  @NonNull
  public final TextView prompt2;

  /**
   * Filled from R.id.tv_bouns_label, slot 2.
   */
  @NonNull
  public final TextView tvBounsLabel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiving;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Parameter order follows the field names alphabetically: prompt2, tvBounsLabel, tvCoin,
   * tvGiving, tvPrice, tvPrompt. The subclass feeds slots 6, 2, 3, 4, 5 and 1 to match.
   */
  protected ProfileItemCoinStoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView prompt2, TextView tvBounsLabel, TextView tvCoin, TextView tvGiving, TextView tvPrice, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prompt2 = prompt2;
    this.tvBounsLabel = tvBounsLabel;
    this.tvCoin = tvCoin;
    this.tvGiving = tvGiving;
    this.tvPrice = tvPrice;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static ProfileItemCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<ProfileItemCoinStoreLayoutBinding>inflateInternal(inflater, R.layout.profile_item_coin_store_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the returned root stands alone.
    return ViewDataBinding.<ProfileItemCoinStoreLayoutBinding>inflateInternal(inflater, R.layout.profile_item_coin_store_layout, null, false, component);
  }

  public static ProfileItemCoinStoreLayoutBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileItemCoinStoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id with a cast.
    return (ProfileItemCoinStoreLayoutBinding)bind(component, view, R.layout.profile_item_coin_store_layout);
  }
}
