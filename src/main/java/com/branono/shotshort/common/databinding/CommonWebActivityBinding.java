/*
 * Typed entry points for the common_web_activity layout: bind wraps an already inflated view and
 * inflate builds a new one. Every overload ends in ViewDataBinding.bind or inflateInternal with
 * this layout id, and the result is cast to this type. The no-component overloads pass
 * DataBindingUtil.getDefaultComponent(), so an app-wide default component reaches every binding
 * made here.
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for common_web_activity: the container the web page is put into.
 */
public abstract class CommonWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected CommonWebActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    // _localFieldCount is the number of observable fields the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static CommonWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be a root inflated from common_web_activity; the layout id tells the
    // mapper which binding to build.
    return (CommonWebActivityBinding)ViewDataBinding.bind(component, view, R.layout.common_web_activity);
  }

  @NonNull
  public static CommonWebActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonWebActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonWebActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommonWebActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_web_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonWebActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a view tree itself.
    return (CommonWebActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_web_activity, null, false, component);
  }
}
