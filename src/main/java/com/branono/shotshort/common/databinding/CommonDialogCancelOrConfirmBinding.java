/*
 * Base binding type for common_dialog_cancel_or_confirm. Every static factory passes this layout's
 * id to ViewDataBinding and casts the Impl it returns. The non-deprecated overloads forward with
 * DataBindingUtil.getDefaultComponent() in place of a component.
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for common_dialog_cancel_or_confirm: title, content and the cancel and confirm buttons.
 */
public abstract class CommonDialogCancelOrConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnCancel and btnConfirm are both Button and the two texts are both TextView, so swapped
   * arguments still compile; a subclass must follow this order.
   */
  protected CommonDialogCancelOrConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * This works only on a view that is the root of this layout, since the layout is found from the
   * root's tag.
   */
  public static CommonDialogCancelOrConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogCancelOrConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonDialogCancelOrConfirmBinding)ViewDataBinding.bind(component, view, R.layout.common_dialog_cancel_or_confirm);
  }

  @NonNull
  public static CommonDialogCancelOrConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogCancelOrConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, yet the returned binding is for the
    // dialog views, not for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogCancelOrConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommonDialogCancelOrConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_cancel_or_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonDialogCancelOrConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CommonDialogCancelOrConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_cancel_or_confirm, null, false, component);
  }
}
