/*
 * Holds the three TextViews of main_dialog_privacy_confirm and the static entry points that
 * produce them. inflate creates the tree from the layout resource and bind wraps an existing root.
 * Both route through ViewDataBinding to MainDialogPrivacyConfirmBindingImpl, which calls the
 * protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_privacy_confirm. MainDialogPrivacyConfirmBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogPrivacyConfirmBinding extends ViewDataBinding {
  /**
   * All three fields are TextViews, so passing them in another order would still compile and
   * silently swap the views. Each field is null if its id is missing from the layout.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogPrivacyConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree,
      TextView btnDisagree,
      TextView tvPrivacy) {
    // Runs before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogPrivacyConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_privacy_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Gives a detached result: no parent, not attached.
    return ViewDataBinding.<MainDialogPrivacyConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_privacy_confirm, null, false, component);
  }

  public static MainDialogPrivacyConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPrivacyConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (MainDialogPrivacyConfirmBinding)bind(component, view, R.layout.main_dialog_privacy_confirm);
  }
}
