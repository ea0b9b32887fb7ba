/*
 * Gives typed, final access to the seven named views of main_dialog_subscribe_member_layout: an
 * ImageView, a RelativeLayout and five TextViews. Callers get an instance by inflating the layout
 * resource or by binding a root already inflated from it. Both routes resolve through
 * ViewDataBinding by layout id. MainDialogSubscribeMemberLayoutBindingImpl supplies the views to
 * the protected constructor, so its argument order and types must stay in step with the slots the
 * Impl casts.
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
 * Exposes the views of main_dialog_subscribe_member_layout. MainDialogSubscribeMemberLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogSubscribeMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as RelativeLayout, so the element with id rl_pay must be one, or the Impl's cast fails
   * when the binding is built.
   */
  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogSubscribeMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RelativeLayout rlPay,
      TextView tvContent,
      TextView tvDiscount,
      TextView tvOriginPrice,
      TextView tvPrice,
      TextView tvTitle) {
    // The superclass is constructed first with the component and root; the fields below are set
    // afterwards and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlPay = rlPay;
    this.tvContent = tvContent;
    this.tvDiscount = tvDiscount;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDialogSubscribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogSubscribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only computes
    // layout params for the returned view.
    return ViewDataBinding.<MainDialogSubscribeMemberLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_subscribe_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogSubscribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogSubscribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned view is unattached and carries no parent-derived layout
    // params.
    return ViewDataBinding.<MainDialogSubscribeMemberLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_subscribe_member_layout, null, false, component);
  }

  public static MainDialogSubscribeMemberLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogSubscribeMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by this layout id, so the view must be the root of
    // main_dialog_subscribe_member_layout for the cast to succeed.
    return (MainDialogSubscribeMemberLayoutBinding)bind(component, view, R.layout.main_dialog_subscribe_member_layout);
  }
}
