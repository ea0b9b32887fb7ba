/*
 * Holds references to the four views of the charge-member item layout: the ConstraintLayout root
 * plus tvProductName, tvChargeDesc and tvPrice. Static inflate and bind methods create or wrap
 * that layout. No binding variable exists, so nothing here writes text into the views.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

public abstract class WatchplayletItemChargeMemberLayoutBinding extends ViewDataBinding {
  /**
   * rootLayout is the root view of the layout (slot 0), not a child inside it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvChargeDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Views are stored as handed in, because their lookup happens before this constructor runs.
   */
  protected WatchplayletItemChargeMemberLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView tvChargeDesc, TextView tvPrice,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvChargeDesc = tvChargeDesc;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static WatchplayletItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so no container's layout params are applied. The
    // three-argument form with a root and attachToRoot false supplies them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatchplayletItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchplayletItemChargeMemberLayoutBinding>inflateInternal(inflater, R.layout.watchplaylet_item_charge_member_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WatchplayletItemChargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WatchplayletItemChargeMemberLayoutBinding>inflateInternal(inflater, R.layout.watchplaylet_item_charge_member_layout, null, false, component);
  }

  /**
   * Wraps an already-inflated view, which must be the root of
   * watchplaylet_item_charge_member_layout for the cast to hold.
   */
  public static WatchplayletItemChargeMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletItemChargeMemberLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WatchplayletItemChargeMemberLayoutBinding)bind(component, view, R.layout.watchplaylet_item_charge_member_layout);
  }
}
