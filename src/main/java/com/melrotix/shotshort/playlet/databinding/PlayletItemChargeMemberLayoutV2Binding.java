/*
 * Exposes the Banner with id banner, the only view this binding references, along with its static
 * factories. inflate turns R.layout.playlet_item_charge_member_layout_v2 into a new tree, and bind
 * wraps an existing one. The component-free overloads pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

/**
 * Typed references to the views with ids in playlet_item_charge_member_layout_v2: the banner of month cards.
 */
public abstract class PlayletItemChargeMemberLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  /**
   * banner is final and set once from the view the subclass found. Its type is the Banner
   * library's view class, not an Android widget.
   */
  protected PlayletItemChargeMemberLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static PlayletItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when there is a parent: root supplies layout params, and attachToRoot decides
    // whether the item is added to it right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayletItemChargeMemberLayoutV2Binding>inflateInternal(inflater, R.layout.playlet_item_charge_member_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletItemChargeMemberLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the root's XML layout params are dropped because there is no parent to
    // build them for.
    return ViewDataBinding.<PlayletItemChargeMemberLayoutV2Binding>inflateInternal(inflater, R.layout.playlet_item_charge_member_layout_v2, null, false, component);
  }

  public static PlayletItemChargeMemberLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletItemChargeMemberLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (PlayletItemChargeMemberLayoutV2Binding)bind(component, view, R.layout.playlet_item_charge_member_layout_v2);
  }
}
