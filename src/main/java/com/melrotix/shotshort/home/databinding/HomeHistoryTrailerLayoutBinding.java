/*
 * Exposes the Banner carousel and the close icon of home_history_trailer_layout as public final
 * fields, filled once by the concrete subclass. The static inflate overloads create a fresh tree
 * from the layout through ViewDataBinding.inflateInternal. The bind overloads instead wrap a view
 * already inflated from it. Overloads called without a component use DataBindingUtil's default
 * component.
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
 * Views of home_history_trailer_layout: the trailer carousel.
 */
public abstract class HomeHistoryTrailerLayoutBinding extends ViewDataBinding {
  /**
   * A com.youth.banner Banner; the subclass takes it from slot 1.
   */
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * The parameter order banner, ivClose matches the subclass's slot order 1, 2.
   */
  protected HomeHistoryTrailerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner,
      android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivClose = ivClose;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static HomeHistoryTrailerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHistoryTrailerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHistoryTrailerLayoutBinding>inflateInternal(inflater, R.layout.home_history_trailer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHistoryTrailerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHistoryTrailerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the returned root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<HomeHistoryTrailerLayoutBinding>inflateInternal(inflater, R.layout.home_history_trailer_layout, null, false, component);
  }

  public static HomeHistoryTrailerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHistoryTrailerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast assumes the view was inflated from home_history_trailer_layout.
    return (HomeHistoryTrailerLayoutBinding)bind(component, view, R.layout.home_history_trailer_layout);
  }
}
