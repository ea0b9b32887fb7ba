/*
 * Gives callers typed handles to the seven id'd views of the cancel-account layout and the ways to
 * obtain them. The inflate overloads build a new view tree from
 * R.layout.profile_apply_cancel_account_layout, while bind wraps a view already inflated from that
 * layout. The overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated component-taking ones, so every path ends in inflateInternal or
 * ViewDataBinding.bind. The fields are final and filled once by the constructor, which a subclass
 * calls with views it has already located.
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
 * Binding for the profile_apply_cancel_account_layout layout.
 */
public abstract class ProfileApplyCancelAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyAgreementTv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutPending;

  @NonNull
  public final TextView tvApplyLogout;

  @NonNull
  public final TextView tvGiveUpLogout;

  @NonNull
  public final TextView tvLogoutDetail;

  /**
   * Parameters arrive sorted by field name, not by position in the layout, and _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ProfileApplyCancelAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView applyAgreementTv, ImageView ivCheck, LinearLayout layoutApply, LinearLayout layoutPending, TextView tvApplyLogout, TextView tvGiveUpLogout, TextView tvLogoutDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyAgreementTv = applyAgreementTv;
    this.ivCheck = ivCheck;
    this.layoutApply = layoutApply;
    this.layoutPending = layoutPending;
    this.tvApplyLogout = tvApplyLogout;
    this.tvGiveUpLogout = tvGiveUpLogout;
    this.tvLogoutDetail = tvLogoutDetail;
  }

  @NonNull
  public static ProfileApplyCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileApplyCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is not added to it; when true, the tree is added to root at once.
    return ViewDataBinding.<ProfileApplyCancelAccountLayoutBinding>inflateInternal(inflater, R.layout.profile_apply_cancel_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileApplyCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileApplyCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view tree is standalone and no parent's layout
    // parameters apply until the caller attaches it.
    return ViewDataBinding.<ProfileApplyCancelAccountLayoutBinding>inflateInternal(inflater, R.layout.profile_apply_cancel_account_layout, null, false, component);
  }

  public static ProfileApplyCancelAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileApplyCancelAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the general ViewDataBinding result to this type.
    return (ProfileApplyCancelAccountLayoutBinding)bind(component, view, R.layout.profile_apply_cancel_account_layout);
  }
}
