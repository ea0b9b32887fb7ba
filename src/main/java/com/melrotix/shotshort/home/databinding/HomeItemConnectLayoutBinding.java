/*
 * Gives typed access to the cover image, title text and last-watch text of one item layout. It
 * also supplies the static inflate and bind factories for home_item_connect_layout. All overloads
 * route to the component-taking variants, which pass the layout id to ViewDataBinding, and callers
 * without a component get DataBindingUtil.getDefaultComponent(). No root-layout field is exposed,
 * so the root is reached only through getRoot().
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public abstract class HomeItemConnectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvLastWatch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores ivCover, tvLastWatch and tvTitle in that parameter order, so a subclass must pass views
   * that match.
   */
  protected HomeItemConnectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvLastWatch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvLastWatch = tvLastWatch;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeItemConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams for the inflated top view.
   */
  @NonNull
  public static HomeItemConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemConnectLayoutBinding>inflateInternal(inflater, R.layout.home_item_connect_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemConnectLayoutBinding>inflateInternal(inflater, R.layout.home_item_connect_layout, null, false, component);
  }

  public static HomeItemConnectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemConnectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemConnectLayoutBinding)bind(component, view, R.layout.home_item_connect_layout);
  }
}
