/*
 * Declares the settings layout's twelve views as public final fields: two switch images, three
 * LinearLayout rows and seven text views. Static factories inflate profile_activity_setting, or
 * bind a view already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default component and forward it to the overloads taking one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the fixed layout id, and the result is cast to this
 * type. A subclass fills the fields once, through the protected constructor.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_activity_setting layout.
 */
public abstract class ProfileActivitySettingBinding extends ViewDataBinding {
  /**
   * One of two ImageView fields; they sit next to each other in the constructor, so passing them
   * in swapped order would go unnoticed by the compiler.
   */
  @NonNull
  public final ImageView ivAutoUnlockSwitch;

  @NonNull
  public final ImageView ivNotificationSwitch;

  /**
   * First of three LinearLayout rows, passed to the constructor before llNotification and
   * llRateUs.
   */
  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final TextView tvAutoUnlockTitle;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvRateUsTitle;

  @NonNull
  public final TextView tvSwitchAccount;

  /**
   * The views arrive in alphabetical field order, so each of the seven TextView parameters must
   * get its own view. Seven arguments of one type can be swapped without a compile error; for
   * example, tvDeleteAccount is the eighth argument.
   */
  protected ProfileActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAutoUnlockSwitch, ImageView ivNotificationSwitch, LinearLayout llLanguage, LinearLayout llNotification, LinearLayout llRateUs, TextView tvAutoUnlockTitle, TextView tvCurrentLanguage, TextView tvDeleteAccount, TextView tvLanguageTitle, TextView tvNotificationTitle, TextView tvRateUsTitle, TextView tvSwitchAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAutoUnlockSwitch = ivAutoUnlockSwitch;
    this.ivNotificationSwitch = ivNotificationSwitch;
    this.llLanguage = llLanguage;
    this.llNotification = llNotification;
    this.llRateUs = llRateUs;
    this.tvAutoUnlockTitle = tvAutoUnlockTitle;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvRateUsTitle = tvRateUsTitle;
    this.tvSwitchAccount = tvSwitchAccount;
  }

  /**
   * With attachToRoot true the tree joins root; with false root only supplies layout parameters.
   */
  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both three-argument paths end here with the fixed layout id; a null component is passed
    // through.
    return ViewDataBinding.<ProfileActivitySettingBinding>inflateInternal(inflater, R.layout.profile_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the tree is returned detached.
    return ViewDataBinding.<ProfileActivitySettingBinding>inflateInternal(inflater, R.layout.profile_activity_setting, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ProfileActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for profile_activity_setting.
    return (ProfileActivitySettingBinding)bind(component, view, R.layout.profile_activity_setting);
  }
}
