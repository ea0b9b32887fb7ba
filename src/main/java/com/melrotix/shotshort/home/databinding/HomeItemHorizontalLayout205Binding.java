/*
 * Gives typed access to the ivCover, tvBookName and tvLabel views of
 * home_item_horizontal_layout_205, plus the static ways to get a binding for it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind with the same id. The shorter forms only add
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views and passes them to the
 * protected constructor, after which the final fields never change.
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
 * Views of home_item_horizontal_layout_205: one drama in the horizontal row.
 */
public abstract class HomeItemHorizontalLayout205Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvLabel;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding,
   * which keeps one observer slot per tracked field.
   */
  protected HomeItemHorizontalLayout205Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView tvBookName,
      android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static HomeItemHorizontalLayout205Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout params to the item, but with attachToRoot false the item is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalLayout205Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalLayout205Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout_205, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemHorizontalLayout205Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the view is created detached and without parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalLayout205Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalLayout205Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout_205, null, false, component);
  }

  public static HomeItemHorizontalLayout205Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalLayout205Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns.
    return (HomeItemHorizontalLayout205Binding)bind(component, view, R.layout.home_item_horizontal_layout_205);
  }
}
