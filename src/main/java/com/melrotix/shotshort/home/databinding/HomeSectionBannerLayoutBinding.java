/*
 * Gives callers the single banner view of the banner row layout, so they can attach adapters and
 * data to it directly. All inflate and bind overloads resolve to ViewDataBinding calls on the same
 * layout resource, and those without a component use DataBindingUtil.getDefaultComponent(). The
 * banner field is filled once by the subclass constructor and never reassigned.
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
 * Views of home_section_banner_layout: the style 201 banner row.
 */
public abstract class HomeSectionBannerLayoutBinding extends ViewDataBinding {
  /**
   * Typed as com.youth.banner.Banner, so the view declared under the banner id must be that class,
   * or the subclass cast fails during construction.
   */
  @NonNull
  public final com.youth.banner.Banner banner;

  protected HomeSectionBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static HomeSectionBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root immediately; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionBannerLayoutBinding>inflateInternal(inflater, R.layout.home_section_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSectionBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, which the caller adds to a parent.
    return ViewDataBinding.<HomeSectionBannerLayoutBinding>inflateInternal(inflater, R.layout.home_section_banner_layout, null, false, component);
  }

  public static HomeSectionBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionBannerLayoutBinding)bind(component, view, R.layout.home_section_banner_layout);
  }
}
