/*
 * Base binding type for the open-notification dialog layout. It exposes seven views of that layout
 * as public final fields and provides static bind and inflate entry points. Every entry point that
 * omits a component passes DataBindingUtil.getDefaultComponent() down to an overload that takes
 * one. The object is then created through the module mapper, which returns
 * AccountFragmentOpenNotificationDialogBindingImpl.
 */
package com.branono.shotshort.common.databinding;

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

import com.branono.shotshort.common.R;

public abstract class AccountFragmentOpenNotificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView disableNotification;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOpenNotification;

  @NonNull
  public final TextView tvSendTitle;

  @NonNull
  public final TextView tvTitle;

  protected AccountFragmentOpenNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView dialogContent,
      TextView disableNotification, ImageView ivClose, TextView tvOpenNotification,
      TextView tvSendTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogContent = dialogContent;
    this.disableNotification = disableNotification;
    this.ivClose = ivClose;
    this.tvOpenNotification = tvOpenNotification;
    this.tvSendTitle = tvSendTitle;
    this.tvTitle = tvTitle;
  }

  public static AccountFragmentOpenNotificationDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view. The mapper throws if the view's tag is not this layout's
    // "_0" tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentOpenNotificationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountFragmentOpenNotificationDialogBinding)ViewDataBinding.bind(component, view, R.layout.account_fragment_open_notification_dialog);
  }

  @NonNull
  public static AccountFragmentOpenNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountFragmentOpenNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentOpenNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Casts whatever the mapper returns for this layout id. That is this type as long as the
    // mapper's switch maps this layout to the Impl class.
    return (AccountFragmentOpenNotificationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.account_fragment_open_notification_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountFragmentOpenNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AccountFragmentOpenNotificationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.account_fragment_open_notification_dialog, null, false, component);
  }
}
