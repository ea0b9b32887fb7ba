/*
 * Entry points for the second charge-member layout, whose binding exposes no child views, only the
 * root through ViewDataBinding. The inflate overloads funnel into inflateInternal with
 * R.layout.profile_item_charge_member_layout_v2. They fill in the default DataBindingComponent
 * when none is given. bind attaches the same type to a view already inflated from that layout.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_item_charge_member_layout_v2 layout.
 */
public abstract class ProfileItemChargeMemberLayoutV2Binding extends ViewDataBinding {
  /**
   * Takes no view arguments, unlike the first charge-member binding, because no view field is
   * declared here.
   */
  protected ProfileItemChargeMemberLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout params.
    return ViewDataBinding.<ProfileItemChargeMemberLayoutV2Binding>inflateInternal(inflater, R.layout.profile_item_charge_member_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching: the returned root has no ViewGroup parent.
    return ViewDataBinding.<ProfileItemChargeMemberLayoutV2Binding>inflateInternal(inflater, R.layout.profile_item_charge_member_layout_v2, null, false, component);
  }

  public static ProfileItemChargeMemberLayoutV2Binding bind(@NonNull View view) {
    // Uses the default component. The deprecated overload below takes an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileItemChargeMemberLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout id to this type.
    return (ProfileItemChargeMemberLayoutV2Binding)bind(component, view, R.layout.profile_item_charge_member_layout_v2);
  }
}
