/*
 * Exposes eleven id'd views of the coin store screen, most of them TextViews, along with a
 * NestedScrollView, a RecyclerView and a plain View. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's id, and those without a component fill in
 * DataBindingUtil.getDefaultComponent(). bind returns a binding for a view that is already this
 * layout's root. The fields are final and set once in the constructor, so callers always reach the
 * same view instances.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_activity_coin_store_layout layout.
 */
public abstract class ProfileActivityCoinStoreLayoutBinding extends ViewDataBinding {
  /**
   * Typed as View, so it offers only what every view offers.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Holding the scroll view lets callers scroll the page or read its position.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView ryTitle;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvUnsubscribe;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The eleven view parameters follow field-name order, from dividerLine to tvUserAgreement, and
   * any subclass must pass its views in that order.
   */
  protected ProfileActivityCoinStoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerLine, NestedScrollView rootScrollView, RecyclerView ry, TextView ryTitle, TextView tips, TextView tvChargeTip, TextView tvMembership, TextView tvPrivacyPolicy, TextView tvRenewal, TextView tvUnsubscribe, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.rootScrollView = rootScrollView;
    this.ry = ry;
    this.ryTitle = ryTitle;
    this.tips = tips;
    this.tvChargeTip = tvChargeTip;
    this.tvMembership = tvMembership;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRenewal = tvRenewal;
    this.tvUnsubscribe = tvUnsubscribe;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ProfileActivityCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so no component needs to be set up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false applies its layout params without adding the view.
    return ViewDataBinding.<ProfileActivityCoinStoreLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_coin_store_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityCoinStoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root comes back detached and without layout params from a parent.
    return ViewDataBinding.<ProfileActivityCoinStoreLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_coin_store_layout, null, false, component);
  }

  public static ProfileActivityCoinStoreLayoutBinding bind(@NonNull View view) {
    // Wraps an existing root view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityCoinStoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already this layout's root.
    return (ProfileActivityCoinStoreLayoutBinding)bind(component, view, R.layout.profile_activity_coin_store_layout);
  }
}
