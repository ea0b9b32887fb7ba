/*
 * Holds two ImageViews and a TextView from home_discover_section_search_layout as final fields
 * assigned once in the constructor. Every inflate overload ends in inflateInternal with
 * R.layout.home_discover_section_search_layout, either attached under a parent or detached. bind
 * wraps a root already inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() on.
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
 * Views of home_discover_section_search_layout: the search bar row with the reward entry.
 */
public abstract class HomeDiscoverSectionSearchLayoutBinding extends ViewDataBinding {
  /**
   * Comes from R.id.home_iv_reward, which the subclass maps to slot 3, the last view with an id in
   * layout order.
   */
  @NonNull
  public final android.widget.ImageView homeIvReward;

  @NonNull
  public final android.widget.ImageView homeIvSearch;

  @NonNull
  public final android.widget.TextView homeTvSearch;

  /**
   * The views arrive in field-name order, so homeIvReward comes first although it is the last view
   * in the layout.
   */
  protected HomeDiscoverSectionSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView homeIvReward,
      android.widget.ImageView homeIvSearch,
      android.widget.TextView homeTvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIvReward = homeIvReward;
    this.homeIvSearch = homeIvSearch;
    this.homeTvSearch = homeTvSearch;
  }

  @NonNull
  public static HomeDiscoverSectionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new root is added to root. Otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDiscoverSectionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeDiscoverSectionSearchLayoutBinding>inflateInternal(inflater, R.layout.home_discover_section_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDiscoverSectionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDiscoverSectionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeDiscoverSectionSearchLayoutBinding>inflateInternal(inflater, R.layout.home_discover_section_search_layout, null, false, component);
  }

  public static HomeDiscoverSectionSearchLayoutBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout, and the default component may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDiscoverSectionSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDiscoverSectionSearchLayoutBinding)bind(component, view, R.layout.home_discover_section_search_layout);
  }
}
