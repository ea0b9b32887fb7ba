/*
 * Base binding type for common_disable_notification_tip_layout, with final references to its two
 * TextViews. The static bind and inflate overloads all reach ViewDataBinding with this layout's id
 * and cast the generated Impl they get back.
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for common_disable_notification_tip_layout: the message and the button that closes the tip.
 */
public abstract class CommonDisableNotificationTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView tvCollect;

  /**
   * dialogContent comes before tvCollect. Both are TextView, so only this order, not the compiler,
   * keeps a subclass from swapping them.
   */
  protected CommonDisableNotificationTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogContent, TextView tvCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContent = dialogContent;
    this.tvCollect = tvCollect;
  }

  public static CommonDisableNotificationTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDisableNotificationTipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root, whose tag tells data binding which Impl to build; the
    // cast assumes that Impl.
    return (CommonDisableNotificationTipLayoutBinding)ViewDataBinding.bind(component, view, R.layout.common_disable_notification_tip_layout);
  }

  @NonNull
  public static CommonDisableNotificationTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDisableNotificationTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tip is added to root, but the binding still wraps the tip's own
    // views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDisableNotificationTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommonDisableNotificationTipLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_disable_notification_tip_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonDisableNotificationTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflate(inflater) ends here with no parent and no attach, so the caller decides where the
    // tip goes.
    return (CommonDisableNotificationTipLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_disable_notification_tip_layout, null, false, component);
  }
}
