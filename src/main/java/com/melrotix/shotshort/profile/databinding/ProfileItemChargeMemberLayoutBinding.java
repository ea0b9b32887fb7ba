/*
 * Gives typed access to the three text views of the charge-member item layout and the ways to
 * obtain them. Each inflate overload either inflates the layout through inflateInternal or
 * forwards with the default DataBindingComponent. bind wraps a view already inflated from that
 * layout. The concrete subclass fills the final fields once, in its constructor.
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
 * Binding for the profile_item_charge_member_layout layout.
 */
public abstract class ProfileItemChargeMemberLayoutBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor. The subclass takes it from slot 2 of its mapped views.
   */
  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The shown subclass passes 0 because it
   * observes no fields.
   */
  protected ProfileItemChargeMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChargeTip, TextView tvPrice, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChargeTip = tvChargeTip;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ProfileItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent() so callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ProfileItemChargeMemberLayoutBinding>inflateInternal(inflater, R.layout.profile_item_charge_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root belongs to no ViewGroup.
    // Use the three-argument form when parent layout params matter.
    return ViewDataBinding.<ProfileItemChargeMemberLayoutBinding>inflateInternal(inflater, R.layout.profile_item_charge_member_layout, null, false, component);
  }

  public static ProfileItemChargeMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileItemChargeMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type.
    return (ProfileItemChargeMemberLayoutBinding)bind(component, view, R.layout.profile_item_charge_member_layout);
  }
}
