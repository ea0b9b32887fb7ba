/*
 * Base binding type for the common_dialog layout, holding one final reference per view that has an
 * id. Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.common_dialog. Those return the generated Impl, which is cast back to this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for common_dialog: the root, an optional top image and close icon, title, content and up to three buttons.
 */
public abstract class CommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegativeButton;

  @NonNull
  public final TextView tvPositiveButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order, not layout order. Six of them are TextView, so a subclass
   * that swaps two still compiles; keep its argument order in step with this list.
   */
  protected CommonDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space buttonSpace, ImageView ivClose, ImageView ivTopImage, LinearLayout rootLayout, TextView tvBottomButton, TextView tvContent, TextView tvNegativeButton, TextView tvPositiveButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSpace = buttonSpace;
    this.ivClose = ivClose;
    this.ivTopImage = ivTopImage;
    this.rootLayout = rootLayout;
    this.tvBottomButton = tvBottomButton;
    this.tvContent = tvContent;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must be the root of an inflated common_dialog, because data binding identifies the
   * layout from that root's tag.
   */
  public static CommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonDialogBinding)ViewDataBinding.bind(component, view, R.layout.common_dialog);
  }

  @NonNull
  public static CommonDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root, but the returned binding still
   * wraps the common_dialog views.
   */
  @NonNull
  public static CommonDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommonDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root's layout_ parameters are not applied until the caller adds
    // the view to one.
    return (CommonDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog, null, false, component);
  }
}
