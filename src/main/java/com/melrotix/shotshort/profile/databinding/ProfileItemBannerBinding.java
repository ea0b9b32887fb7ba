/*
 * Wraps the profile_item_banner layout, whose only id'd view is an ImageView held in ivCover, and
 * provides inflate and bind factories for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones. Those call
 * inflateInternal with R.layout.profile_item_banner or ViewDataBinding.bind on an existing view. A
 * subclass fills ivCover once through the constructor.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_item_banner layout.
 */
public abstract class ProfileItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * ivCover is final and assigned only here, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ProfileItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ProfileItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and with false root only lends
    // its layout parameters.
    return ViewDataBinding.<ProfileItemBannerBinding>inflateInternal(inflater, R.layout.profile_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the returned root is detached until the caller adds it to a
    // container.
    return ViewDataBinding.<ProfileItemBannerBinding>inflateInternal(inflater, R.layout.profile_item_banner, null, false, component);
  }

  public static ProfileItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast narrows the general result to
    // this type.
    return (ProfileItemBannerBinding)bind(component, view, R.layout.profile_item_banner);
  }
}
