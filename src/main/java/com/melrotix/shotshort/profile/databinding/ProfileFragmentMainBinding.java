/*
 * Holds typed references to the 26 id'd views of R.layout.profile_fragment_main. Their types are
 * ImageView, LinearLayout, ConstraintLayout, RecyclerView, TextView and one plain View. The
 * inflate overloads differ only in parent handling and component; those without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * inflateInternal. bind wraps a tree already inflated from this layout. Every field is final and
 * set once by the constructor, so views are looked up at construction and never again.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_fragment_main layout.
 */
public abstract class ProfileFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMyEarn;

  @NonNull
  public final LinearLayout llMyHistory;

  @NonNull
  public final LinearLayout llMyList;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ConstraintLayout memeberChargeLayout;

  /**
   * Only the reference is held here: nothing in this binding sets the RecyclerView's adapter,
   * layout manager or items.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvGiftCoin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final TextView vipTitle;

  /**
   * Typed as a plain View, so without a cast callers get only View methods, such as setting a
   * click listener.
   */
  @NonNull
  public final View walletClickView;

  /**
   * Takes 26 view parameters after _localFieldCount, in alphabetical field order, and a subclass
   * must match this order exactly because adjacent parameters of the same type would swap without
   * any error.
   */
  protected ProfileFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner, ImageView ivHeadIcon, LinearLayout llContact, LinearLayout llFeedback, LinearLayout llLike, LinearLayout llMyEarn, LinearLayout llMyHistory, LinearLayout llMyList, LinearLayout llSetting, ConstraintLayout memeberChargeLayout, RecyclerView rvHistory, TextView signIn, TextView tvBonus, TextView tvCoin, TextView tvCoinTitle, TextView tvDetails, TextView tvGiftCoin, TextView tvLogin, TextView tvNickName, TextView tvTopUp, TextView tvUserId, TextView tvWallet, LinearLayout userInfoLayout, TextView vipContent, TextView vipTitle, View walletClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivHeadIcon = ivHeadIcon;
    this.llContact = llContact;
    this.llFeedback = llFeedback;
    this.llLike = llLike;
    this.llMyEarn = llMyEarn;
    this.llMyHistory = llMyHistory;
    this.llMyList = llMyList;
    this.llSetting = llSetting;
    this.memeberChargeLayout = memeberChargeLayout;
    this.rvHistory = rvHistory;
    this.signIn = signIn;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.tvCoinTitle = tvCoinTitle;
    this.tvDetails = tvDetails;
    this.tvGiftCoin = tvGiftCoin;
    this.tvLogin = tvLogin;
    this.tvNickName = tvNickName;
    this.tvTopUp = tvTopUp;
    this.tvUserId = tvUserId;
    this.tvWallet = tvWallet;
    this.userInfoLayout = userInfoLayout;
    this.vipContent = vipContent;
    this.vipTitle = vipTitle;
    this.walletClickView = walletClickView;
  }

  @NonNull
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, and with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ProfileFragmentMainBinding>inflateInternal(inflater, R.layout.profile_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the tree is detached and gets no parent layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ProfileFragmentMainBinding>inflateInternal(inflater, R.layout.profile_fragment_main, null, false, component);
  }

  public static ProfileFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout, and the cast narrows the
    // general ViewDataBinding result.
    return (ProfileFragmentMainBinding)bind(component, view, R.layout.profile_fragment_main);
  }
}
