/*
 * Declares the contact-us layout's four text views and the static entry points that yield a
 * binding for profile_activity_contact_us_layout, either by inflating it or by wrapping a view
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and forward it. Every path therefore ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id. A subclass fills the final fields once through the protected
 * constructor.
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
 * Binding for the profile_activity_contact_us_layout layout.
 */
public abstract class ProfileActivityContactUsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSoftwareLicense;

  @NonNull
  public final TextView tvUpdate;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ProfileActivityContactUsLayoutBindingImpl passes 0.
   */
  protected ProfileActivityContactUsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMail, TextView tvPrivacy, TextView tvSoftwareLicense, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMail = tvMail;
    this.tvPrivacy = tvPrivacy;
    this.tvSoftwareLicense = tvSoftwareLicense;
    this.tvUpdate = tvUpdate;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ProfileActivityContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both three-argument paths end here; a null component is passed straight through.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityContactUsLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_contact_us_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the tree is created detached and without parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityContactUsLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_contact_us_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ProfileActivityContactUsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityContactUsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding registered for this layout id.
    return (ProfileActivityContactUsLayoutBinding)bind(component, view, R.layout.profile_activity_contact_us_layout);
  }
}
