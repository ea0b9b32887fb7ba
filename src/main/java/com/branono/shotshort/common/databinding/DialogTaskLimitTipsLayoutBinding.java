/*
 * Typed handle for dialog_task_limit_tips_layout with two final TextView fields, tvRateTip and
 * btnSubmit. bind wraps an already inflated root and inflate creates one. Each overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, and the result is cast to this
 * type. Overloads with no component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Typed view fields for dialog_task_limit_tips_layout: the limit message and its button.
 */
public abstract class DialogTaskLimitTipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvRateTip;

  protected DialogTaskLimitTipsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, TextView tvRateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    // Both fields are final and assigned once, so they keep pointing at the views found when the
    // binding was built.
    this.tvRateTip = tvRateTip;
  }

  public static DialogTaskLimitTipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskLimitTipsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the layout id tells the mapper which binding class
    // to build, and the cast expects this one.
    return (DialogTaskLimitTipsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_task_limit_tips_layout);
  }

  @NonNull
  public static DialogTaskLimitTipsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTaskLimitTipsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskLimitTipsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogTaskLimitTipsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_limit_tips_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTaskLimitTipsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller adds getRoot() wherever it is shown.
    return (DialogTaskLimitTipsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_limit_tips_layout, null, false, component);
  }
}
