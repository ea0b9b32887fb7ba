/*
 * Typed handle for loading_dialog, which exposes no child views, so callers use it for getRoot()
 * and the ViewDataBinding lifecycle. The bind and inflate overloads route through ViewDataBinding
 * with this layout id and cast the result. They fill in DataBindingUtil.getDefaultComponent() when
 * no component is passed.
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Binding for loading_dialog, a layout with no views of its own to look up.
 */
public abstract class LoadingDialogBinding extends ViewDataBinding {
  protected LoadingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count passed up is the concrete binding's number of watched fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from loading_dialog for the cast to hold.
    return (LoadingDialogBinding)ViewDataBinding.bind(component, view, R.layout.loading_dialog);
  }

  @NonNull
  public static LoadingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LoadingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loading_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached until the caller adds it.
    return (LoadingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loading_dialog, null, false, component);
  }
}
