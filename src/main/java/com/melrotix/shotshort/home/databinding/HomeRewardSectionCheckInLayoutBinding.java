/*
 * Provides typed fields for the seven views of home_reward_section_check_in_layout, including the
 * root LinearLayout llSignTask and the RecyclerView ry. Static factories either inflate the layout
 * or bind a view already inflated from it. The non-deprecated factories add DataBindingUtil's
 * default component and delegate to deprecated overloads, which hand the layout id to
 * ViewDataBinding. The subclass sets every field through the protected constructor, in the
 * alphabetical order of its parameters.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

/**
 * Views of home_reward_section_check_in_layout that its callers read.
 */
public abstract class HomeRewardSectionCheckInLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTips;

  /**
   * Unlike most fields here, this one is the layout's root view itself.
   */
  @NonNull
  public final android.widget.LinearLayout llSignTask;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ry;

  @NonNull
  public final android.widget.TextView tvBonus;

  @NonNull
  public final android.widget.TextView tvBonusName;

  @NonNull
  public final android.widget.TextView tvCheckedIn;

  @NonNull
  public final android.widget.TextView tvCheckedInDay;

  /**
   * Parameters run in alphabetical field order, ivTips through tvCheckedInDay. The subclass maps
   * its id slots onto this order, so renaming a field can change which slot must be passed where.
   */
  protected HomeRewardSectionCheckInLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTips,
      android.widget.LinearLayout llSignTask,
      androidx.recyclerview.widget.RecyclerView ry,
      android.widget.TextView tvBonus,
      android.widget.TextView tvBonusName,
      android.widget.TextView tvCheckedIn,
      android.widget.TextView tvCheckedInDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTips = ivTips;
    this.llSignTask = llSignTask;
    this.ry = ry;
    this.tvBonus = tvBonus;
    this.tvBonusName = tvBonusName;
    this.tvCheckedIn = tvCheckedIn;
    this.tvCheckedInDay = tvCheckedInDay;
  }

  @NonNull
  public static HomeRewardSectionCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the tree joins root, and with false
    // root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSectionCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardSectionCheckInLayoutBinding>inflateInternal(inflater, R.layout.home_reward_section_check_in_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRewardSectionCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRewardSectionCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned LinearLayout's layout_ attributes take effect only
    // once a caller attaches it.
    return ViewDataBinding.<HomeRewardSectionCheckInLayoutBinding>inflateInternal(inflater, R.layout.home_reward_section_check_in_layout, null, false, component);
  }

  public static HomeRewardSectionCheckInLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardSectionCheckInLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from this layout. The cast fails for a view inflated from any
    // other layout.
    return (HomeRewardSectionCheckInLayoutBinding)bind(component, view, R.layout.home_reward_section_check_in_layout);
  }
}
