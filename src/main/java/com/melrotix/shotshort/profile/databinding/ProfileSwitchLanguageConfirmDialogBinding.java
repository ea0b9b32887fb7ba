/*
 * Typed access to the views of the switch-language confirmation dialog: content text, cancel and
 * confirm text views, a LinearLayout named buttonLayout, a RelativeLayout named layout and a plain
 * View named line. The inflate overloads inflate R.layout.profile_switch_language_confirm_dialog
 * through inflateInternal, filling in the default DataBindingComponent when none is given. bind
 * wraps a view already inflated from that layout. A subclass must supply the six views through the
 * protected constructor.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_switch_language_confirm_dialog layout.
 */
public abstract class ProfileSwitchLanguageConfirmDialogBinding extends ViewDataBinding {
  /**
   * Final and NonNull; assigned once, in the constructor.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Declared only as View, so callers get no narrower type for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  /**
   * Arguments are in field-name order: btnCancel, btnConfirm, buttonLayout, layout, line,
   * tvContent. Passing two TextViews in swapped order would compile but swap cancel and confirm.
   */
  protected ProfileSwitchLanguageConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, LinearLayout buttonLayout, RelativeLayout layout, View line, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.buttonLayout = buttonLayout;
    this.layout = layout;
    this.line = line;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ProfileSwitchLanguageConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSwitchLanguageConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root only provides layout
    // params.
    return ViewDataBinding.<ProfileSwitchLanguageConfirmDialogBinding>inflateInternal(inflater, R.layout.profile_switch_language_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSwitchLanguageConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSwitchLanguageConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the dialog root is returned detached, ready to be set as dialog
    // content.
    return ViewDataBinding.<ProfileSwitchLanguageConfirmDialogBinding>inflateInternal(inflater, R.layout.profile_switch_language_confirm_dialog, null, false, component);
  }

  public static ProfileSwitchLanguageConfirmDialogBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSwitchLanguageConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and narrows it with a cast.
    return (ProfileSwitchLanguageConfirmDialogBinding)bind(component, view, R.layout.profile_switch_language_confirm_dialog);
  }
}
