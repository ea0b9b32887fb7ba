/*
 * Gives the limited-time offer dialog typed, final references to its close button and to the coin
 * amount, countdown and price texts. Callers get an instance through inflate, which creates views
 * from R.layout.playlet_dialog_limit_charge_layout, or through bind, which attaches to views
 * already created from it. Every shortcut overload supplies DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated overload that takes a component.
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
 * Typed references to the views with ids in playlet_dialog_limit_charge_layout: the limited-time single offer.
 */
public abstract class PlayletDialogLimitChargeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvCoinAmount;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Called by the concrete subclass with the views it matched by id. The four fields are final, so
   * a binding never points at a different view later.
   */
  protected PlayletDialogLimitChargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvCoinAmount, android.widget.TextView tvCountdown, android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCountdown = tvCountdown;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static PlayletDialogLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayletDialogLimitChargeLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_limit_charge_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletDialogLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogLimitChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<PlayletDialogLimitChargeLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_limit_charge_layout, null, false, component);
  }

  public static PlayletDialogLimitChargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletDialogLimitChargeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from this layout. The layout id tells ViewDataBinding
    // which binding to build for it.
    return (PlayletDialogLimitChargeLayoutBinding)bind(component, view, R.layout.playlet_dialog_limit_charge_layout);
  }
}
