/*
 * Exposes ivCover, tvDesc, tvTimes and tvTitle from home_item_horizontal_scroll_layout104,
 * together with the factories that produce its binding. Both inflate paths reach
 * ViewDataBinding.inflateInternal and both bind paths reach ViewDataBinding.bind with this layout
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). Views come in once
 * from the subclass through the protected constructor and stay fixed in final fields.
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
 * Views of home_item_horizontal_scroll_layout104: one drama in the row.
 */
public abstract class HomeItemHorizontalScrollLayout104Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTimes;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments follow the fields' alphabetical order. tvDesc, tvTimes and tvTitle are all
   * TextViews, so a misordered call compiles yet puts text in the wrong view.
   */
  protected HomeItemHorizontalScrollLayout104Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTimes,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeItemHorizontalScrollLayout104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if non-null, only supplies layout params, because attachToRoot false keeps the item
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalScrollLayout104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalScrollLayout104Binding>inflateInternal(inflater, R.layout.home_item_horizontal_scroll_layout104, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemHorizontalScrollLayout104Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalScrollLayout104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalScrollLayout104Binding>inflateInternal(inflater, R.layout.home_item_horizontal_scroll_layout104, null, false, component);
  }

  public static HomeItemHorizontalScrollLayout104Binding bind(@NonNull View view) {
    // Wraps a view inflated earlier from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalScrollLayout104Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that ViewDataBinding.bind returns.
    return (HomeItemHorizontalScrollLayout104Binding)bind(component, view, R.layout.home_item_horizontal_scroll_layout104);
  }
}
