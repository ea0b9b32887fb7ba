/*
 * Exposes the three views of a banner item, two ImageViews and the root ConstraintLayout, as final
 * fields. It also offers static inflate and bind entry points for the home_item_banner layout.
 * Each entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, and the shorter overloads fill in DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public abstract class HomeItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three views are stored once, so a subclass must pass them in the order iv, ivPlay,
   * rootLayout.
   */
  protected HomeItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivPlay, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivPlay = ivPlay;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemBannerBinding>inflateInternal(inflater, R.layout.home_item_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree stands alone and the caller must add it
    // to a parent.
    return ViewDataBinding.<HomeItemBannerBinding>inflateInternal(inflater, R.layout.home_item_banner, null, false, component);
  }

  public static HomeItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemBannerBinding)bind(component, view, R.layout.home_item_banner);
  }
}
