/*
 * Gives typed, final access to the thirteen named views of the main_dialog_subscribe_coin_layout
 * layout: one ImageView, one RelativeLayout and eleven TextViews. The static inflate methods build
 * the view tree from the layout resource. The bind methods wrap a root that was already inflated
 * from it. Both paths go through ViewDataBinding, which resolves the layout id to a binding
 * instance. MainDialogSubscribeCoinLayoutBindingImpl hands the views to the protected constructor,
 * so the parameter order and types here must match the slots it casts. No variables are declared,
 * so these fields are the whole public surface.
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_subscribe_coin_layout. MainDialogSubscribeCoinLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogSubscribeCoinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * The only view exposed as a RelativeLayout; the Impl casts slot 2 to this type, so if the
   * element with id rl_pay becomes another view class, construction throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvImmediateGet;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRewardGet;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCoin;

  @NonNull
  public final TextView tvTotalName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogSubscribeCoinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RelativeLayout rlPay,
      TextView tvDiscount,
      TextView tvExtraInfo,
      TextView tvImmediateGet,
      TextView tvMin,
      TextView tvOriginPrice,
      TextView tvPrice,
      TextView tvRewardGet,
      TextView tvSec,
      TextView tvTitle,
      TextView tvTotalCoin,
      TextView tvTotalName) {
    // The superclass must be built first; it stores the component and root before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once from its parameter and never changed. The @NonNull marks hold
    // only if the layout contains every id the Impl looks up, because mapBindings leaves the slot
    // of a missing id null.
    this.ivClose = ivClose;
    this.rlPay = rlPay;
    this.tvDiscount = tvDiscount;
    this.tvExtraInfo = tvExtraInfo;
    this.tvImmediateGet = tvImmediateGet;
    this.tvMin = tvMin;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvRewardGet = tvRewardGet;
    this.tvSec = tvSec;
    this.tvTitle = tvTitle;
    this.tvTotalCoin = tvTotalCoin;
    this.tvTotalName = tvTotalName;
  }

  @NonNull
  public static MainDialogSubscribeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogSubscribeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for the new root, cast
    // to this type. With attachToRoot true the tree is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<MainDialogSubscribeCoinLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_subscribe_coin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogSubscribeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogSubscribeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is unattached and its layout attributes are
    // not resolved into parent layout params; the caller must place the view itself.
    return ViewDataBinding.<MainDialogSubscribeCoinLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_subscribe_coin_layout, null, false, component);
  }

  public static MainDialogSubscribeCoinLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogSubscribeCoinLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding by this layout id, so the view must be
    // the root of main_dialog_subscribe_coin_layout for the cast to hold.
    return (MainDialogSubscribeCoinLayoutBinding)bind(component, view, R.layout.main_dialog_subscribe_coin_layout);
  }
}
