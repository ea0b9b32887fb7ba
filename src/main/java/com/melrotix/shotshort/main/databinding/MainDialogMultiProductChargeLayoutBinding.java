/*
 * Exposes the fourteen views of main_dialog_multi_product_charge_layout as public final fields.
 * Most of the text fields come in pairs, one without a suffix and one ending in 2, alongside two
 * ConstraintLayouts, two ImageViews, a title and an extra-info field. inflate builds a new tree
 * from the layout resource and bind wraps an existing one. Both go through ViewDataBinding to
 * MainDialogMultiProductChargeLayoutBindingImpl, which calls the protected constructor with the
 * views in slot order. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_multi_product_charge_layout. MainDialogMultiProductChargeLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogMultiProductChargeLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; null if the layout has no view with this id.
   */
  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoins2;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGet2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvReward2;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogMultiProductChargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProduct1,
      ConstraintLayout clProduct2,
      ImageView ivBg,
      ImageView ivClose,
      TextView tvCoins,
      TextView tvCoins2,
      TextView tvExtraInfo,
      TextView tvGet,
      TextView tvGet2,
      TextView tvPrice,
      TextView tvPrice2,
      TextView tvReward,
      TextView tvReward2,
      TextView tvTitle) {
    // Must run first, because the view fields are assigned only after the base has stored the root
    // and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    // Ten fields share the TextView type, so the argument order alone decides which view lands in
    // which field. A swap compiles and passes the casts but binds the wrong text.
    this.tvCoins = tvCoins;
    this.tvCoins2 = tvCoins2;
    this.tvExtraInfo = tvExtraInfo;
    this.tvGet = tvGet;
    this.tvGet2 = tvGet2;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvReward = tvReward;
    this.tvReward2 = tvReward2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDialogMultiProductChargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogMultiProductChargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<MainDialogMultiProductChargeLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_multi_product_charge_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogMultiProductChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogMultiProductChargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached result that can be added to a parent later.
    return ViewDataBinding.<MainDialogMultiProductChargeLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_multi_product_charge_layout, null, false, component);
  }

  public static MainDialogMultiProductChargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogMultiProductChargeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only when view is the root of a main_dialog_multi_product_charge_layout
    // tree.
    return (MainDialogMultiProductChargeLayoutBinding)bind(component, view, R.layout.main_dialog_multi_product_charge_layout);
  }
}
