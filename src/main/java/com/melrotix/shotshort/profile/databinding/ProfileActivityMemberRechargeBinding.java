/*
 * Declares the twenty-five views of the member-recharge layout as public final fields, among them
 * a TitleBar, a Banner, a RecyclerView and a ConstraintLayout. It also offers static factories for
 * profile_activity_member_recharge. inflate either creates a new tree, optionally inside a parent,
 * or bind wraps a view already inflated from the layout. Overloads without a component look up
 * DataBindingUtil's default component and forward it to the overloads that take one, which call
 * ViewDataBinding. A subclass fills every field once, through the protected constructor.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_activity_member_recharge layout.
 */
public abstract class ProfileActivityMemberRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

  /**
   * A com.youth.banner Banner; ProfileActivityMemberRechargeBindingImpl fills it from slot 3.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView benefitsTitle;

  /**
   * A com.hjq.bar TitleBar, filled from slot 2.
   */
  @NonNull
  public final TitleBar commonTitleBar;

  /**
   * Typed as plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView free;

  @NonNull
  public final ImageView freeIcon;

  /**
   * The RecyclerView, filled from slot 17.
   */
  @NonNull
  public final RecyclerView history;

  @NonNull
  public final TextView lockTips;

  /**
   * A ConstraintLayout container inside the tree, taken from slot 4; it is not the root.
   */
  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final TextView membership;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView noAds;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView renewal;

  @NonNull
  public final TextView shorts;

  @NonNull
  public final ImageView shortsIcon;

  @NonNull
  public final TextView tips;

  /**
   * Image filled from slot 1.
   */
  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvTotalCoin;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView unsubscribe;

  @NonNull
  public final TextView userAgreement;

  /**
   * The twenty-five views arrive in alphabetical field order, from adIcon to userAgreement. Many
   * of them are TextView, so a subclass that passes them out of order still compiles but wires the
   * wrong views. For example tvChargeTip is the twentieth argument.
   */
  protected ProfileActivityMemberRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adIcon, Banner banner, TextView benefitsTitle, TitleBar commonTitleBar, View divideLine, TextView free, ImageView freeIcon, RecyclerView history, TextView lockTips, ConstraintLayout memberLayout, TextView membership, TextView more, TextView noAds, TextView privacyPolicy, TextView renewal, TextView shorts, ImageView shortsIcon, TextView tips, ImageView topBg, TextView tvChargeTip, TextView tvMemberDesc, TextView tvTotalCoin, TextView tvType, TextView unsubscribe, TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.banner = banner;
    this.benefitsTitle = benefitsTitle;
    this.commonTitleBar = commonTitleBar;
    this.divideLine = divideLine;
    this.free = free;
    this.freeIcon = freeIcon;
    this.history = history;
    this.lockTips = lockTips;
    this.memberLayout = memberLayout;
    this.membership = membership;
    this.more = more;
    this.noAds = noAds;
    this.privacyPolicy = privacyPolicy;
    this.renewal = renewal;
    this.shorts = shorts;
    this.shortsIcon = shortsIcon;
    this.tips = tips;
    this.topBg = topBg;
    this.tvChargeTip = tvChargeTip;
    this.tvMemberDesc = tvMemberDesc;
    this.tvTotalCoin = tvTotalCoin;
    this.tvType = tvType;
    this.unsubscribe = unsubscribe;
    this.userAgreement = userAgreement;
  }

  /**
   * With attachToRoot true the new tree joins root; with false root only lends layout parameters.
   */
  @NonNull
  public static ProfileActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both three-argument paths land here with the fixed layout id; component may be null.
    return ViewDataBinding.<ProfileActivityMemberRechargeBinding>inflateInternal(inflater, R.layout.profile_activity_member_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the tree is detached.
    return ViewDataBinding.<ProfileActivityMemberRechargeBinding>inflateInternal(inflater, R.layout.profile_activity_member_recharge, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ProfileActivityMemberRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityMemberRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind creates for this layout id.
    return (ProfileActivityMemberRechargeBinding)bind(component, view, R.layout.profile_activity_member_recharge);
  }
}
