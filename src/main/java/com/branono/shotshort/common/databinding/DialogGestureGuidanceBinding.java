/*
 * Typed handle for dialog_gesture_guidance with one public field, flRoot. The static bind and
 * inflate overloads route through ViewDataBinding with this layout id and cast the result.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that take it.
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for dialog_gesture_guidance: the full-screen root that closes the guide on a tap.
 */
public abstract class DialogGestureGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  protected DialogGestureGuidanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    // flRoot is the layout's root view itself, since the concrete binding passes bindings[0] here.
    this.flRoot = flRoot;
  }

  public static DialogGestureGuidanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGestureGuidanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have come from dialog_gesture_guidance; the mapper picks the binding class by
    // this layout id.
    return (DialogGestureGuidanceBinding)ViewDataBinding.bind(component, view, R.layout.dialog_gesture_guidance);
  }

  @NonNull
  public static DialogGestureGuidanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGestureGuidanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, only shapes layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGestureGuidanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogGestureGuidanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gesture_guidance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGestureGuidanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller adds getRoot() to a window or container.
    return (DialogGestureGuidanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gesture_guidance, null, false, component);
  }
}
