/*
 * Exposes the language-setting layout's single RecyclerView, along with static ways to get a
 * binding for profile_activity_language_setting_layout. A binding can be inflated fresh,
 * optionally into a parent, or can wrap a view already inflated from the layout. Overloads without
 * a component take DataBindingUtil's default component and pass it to the explicit-component
 * overloads, which call ViewDataBinding.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_activity_language_setting_layout layout.
 */
public abstract class ProfileActivityLanguageSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass supplies the RecyclerView once; _localFieldCount is the number of observable fields
   * it tracks.
   */
  protected ProfileActivityLanguageSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot true the tree is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static ProfileActivityLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this fixed layout id; a null component is passed through as is.
    return ViewDataBinding.<ProfileActivityLanguageSettingLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_language_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the tree comes back unattached.
    return ViewDataBinding.<ProfileActivityLanguageSettingLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_language_setting_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ProfileActivityLanguageSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityLanguageSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind produces for this layout id.
    return (ProfileActivityLanguageSettingLayoutBinding)bind(component, view, R.layout.profile_activity_language_setting_layout);
  }
}
