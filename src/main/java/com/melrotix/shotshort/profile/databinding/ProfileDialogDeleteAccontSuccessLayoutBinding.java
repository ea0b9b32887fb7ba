/*
 * Exposes the four text views of the delete-account success dialog layout as final fields and
 * offers inflate and bind factories for R.layout.profile_dialog_delete_accont_success_layout.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants. Those variants call inflateInternal to build a new tree or
 * ViewDataBinding.bind to wrap an existing one.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_dialog_delete_accont_success_layout layout.
 */
public abstract class ProfileDialogDeleteAccontSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReopen;

  @NonNull
  public final TextView tvTitle;

  protected ProfileDialogDeleteAccontSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, TextView tvContent, TextView tvReopen, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvReopen = tvReopen;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ProfileDialogDeleteAccontSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root immediately, while false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileDialogDeleteAccontSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileDialogDeleteAccontSuccessLayoutBinding>inflateInternal(inflater, R.layout.profile_dialog_delete_accont_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileDialogDeleteAccontSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileDialogDeleteAccontSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned tree is detached, so the caller adds binding.getRoot() wherever
    // it is shown.
    return ViewDataBinding.<ProfileDialogDeleteAccontSuccessLayoutBinding>inflateInternal(inflater, R.layout.profile_dialog_delete_accont_success_layout, null, false, component);
  }

  public static ProfileDialogDeleteAccontSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileDialogDeleteAccontSuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the general result to this type.
    return (ProfileDialogDeleteAccontSuccessLayoutBinding)bind(component, view, R.layout.profile_dialog_delete_accont_success_layout);
  }
}
