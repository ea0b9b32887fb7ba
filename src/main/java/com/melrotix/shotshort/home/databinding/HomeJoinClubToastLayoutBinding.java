/*
 * Exposes the title and subtitle TextViews of home_join_club_toast_layout as public final fields
 * for code that sets their text. Every inflate overload ends in inflateInternal with
 * R.layout.home_join_club_toast_layout, and bind wraps a view already inflated from that layout.
 * The concrete subclass supplies both views to the constructor.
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
 * Views of home_join_club_toast_layout that its callers read.
 */
public abstract class HomeJoinClubToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subtitle comes before the title, so a subclass must pass the views in that order.
   */
  protected HomeJoinClubToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSubtitle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeJoinClubToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. root lends layout params, and the view is added to it only
    // if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeJoinClubToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeJoinClubToastLayoutBinding>inflateInternal(inflater, R.layout.home_join_club_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeJoinClubToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeJoinClubToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's layout_ attributes are ignored, so the caller must set layout
    // params when attaching the view.
    return ViewDataBinding.<HomeJoinClubToastLayoutBinding>inflateInternal(inflater, R.layout.home_join_club_toast_layout, null, false, component);
  }

  public static HomeJoinClubToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeJoinClubToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeJoinClubToastLayoutBinding)bind(component, view, R.layout.home_join_club_toast_layout);
  }
}
