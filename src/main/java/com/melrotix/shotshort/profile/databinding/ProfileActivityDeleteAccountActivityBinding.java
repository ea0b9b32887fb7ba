/*
 * Declares the delete-account layout's check image, its three LinearLayout rows and its delete
 * text as public final fields. Static factories inflate profile_activity_delete_account_activity,
 * or bind a view already inflated from it. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, and that
 * overload calls into ViewDataBinding. A concrete subclass supplies the five views once, through
 * the protected constructor.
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
 * Binding for the profile_activity_delete_account_activity layout.
 */
public abstract class ProfileActivityDeleteAccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  /**
   * First of the three row containers; ProfileActivityDeleteAccountActivityBindingImpl fills it,
   * llBalance and llHistory from slots 1, 4 and 7.
   */
  @NonNull
  public final LinearLayout llAccountData;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvDelete;

  /**
   * Views arrive in field-name order. The three LinearLayout parameters share one type, so passing
   * them in the wrong order would still compile and would swap the rows.
   */
  protected ProfileActivityDeleteAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, LinearLayout llAccountData, LinearLayout llBalance, LinearLayout llHistory, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llAccountData = llAccountData;
    this.llBalance = llBalance;
    this.llHistory = llHistory;
    this.tvDelete = tvDelete;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static ProfileActivityDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both three-argument paths end here; the layout id is fixed and only the parent, the attach
   * choice and the component vary.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityDeleteAccountActivityBinding>inflateInternal(inflater, R.layout.profile_activity_delete_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the result is a detached tree.
    return ViewDataBinding.<ProfileActivityDeleteAccountActivityBinding>inflateInternal(inflater, R.layout.profile_activity_delete_account_activity, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ProfileActivityDeleteAccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityDeleteAccountActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind builds for this layout id to this type.
    return (ProfileActivityDeleteAccountActivityBinding)bind(component, view, R.layout.profile_activity_delete_account_activity);
  }
}
