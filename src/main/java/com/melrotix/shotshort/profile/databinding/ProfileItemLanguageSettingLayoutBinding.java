/*
 * Typed access to the language-setting item layout: a language label, a current-language text and
 * a lock ImageView. Static inflate overloads inflate R.layout.profile_item_language_setting_layout
 * through inflateInternal or forward with the default DataBindingComponent. bind wraps a view
 * already inflated from that layout. The concrete subclass fills the final fields in field-name
 * order.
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
 * Binding for the profile_item_language_setting_layout layout.
 */
public abstract class ProfileItemLanguageSettingLayoutBinding extends ViewDataBinding {
  /**
   * Set once; the shown subclass maps it from R.id.language_type, slot 1.
   */
  @NonNull
  public final TextView languageType;

  /**
   * The only non-text view here; it comes from R.id.lock_icon, slot 3.
   */
  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView tvCurrentLanguage;

  /**
   * Order is languageType, lockIcon, tvCurrentLanguage. The subclass passes slots 1, 3 and 2 to
   * fit, so the ImageView sits in the middle.
   */
  protected ProfileItemLanguageSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView languageType, ImageView lockIcon, TextView tvCurrentLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageType = languageType;
    this.lockIcon = lockIcon;
    this.tvCurrentLanguage = tvCurrentLanguage;
  }

  @NonNull
  public static ProfileItemLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root for layout params.
    return ViewDataBinding.<ProfileItemLanguageSettingLayoutBinding>inflateInternal(inflater, R.layout.profile_item_language_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ProfileItemLanguageSettingLayoutBinding>inflateInternal(inflater, R.layout.profile_item_language_setting_layout, null, false, component);
  }

  public static ProfileItemLanguageSettingLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileItemLanguageSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding returned for this layout id with a cast.
    return (ProfileItemLanguageSettingLayoutBinding)bind(component, view, R.layout.profile_item_language_setting_layout);
  }
}
