/*
 * Gives typed access to ivCover, rootLayout, tvBookName, tvRank and tvTag from
 * home_item_horizontal_scroll_layout101, plus the static ways to create or attach such a binding.
 * inflate overloads call ViewDataBinding.inflateInternal and bind overloads call
 * ViewDataBinding.bind, each with this layout id. When no component is given, they supply
 * DataBindingUtil.getDefaultComponent(). rootLayout is exposed as a field; the subclass fills it
 * from slot 0, which is the inflated root itself.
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
 * Views of home_item_horizontal_scroll_layout101: one ranked drama in the row.
 */
public abstract class HomeItemHorizontalScrollLayout101Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  /**
   * Same view as the binding's root, because the subclass fills it from bindings[0].
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvRank;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * Three arguments share the TextView type, so passing them out of this alphabetical order would
   * still compile but fill the wrong fields.
   */
  protected HomeItemHorizontalScrollLayout101Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView tvBookName,
      android.widget.TextView tvRank,
      android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.rootLayout = rootLayout;
    this.tvBookName = tvBookName;
    this.tvRank = tvRank;
    this.tvTag = tvTag;
  }

  @NonNull
  public static HomeItemHorizontalScrollLayout101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the row gets the root's layout params but is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalScrollLayout101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalScrollLayout101Binding>inflateInternal(inflater, R.layout.home_item_horizontal_scroll_layout101, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemHorizontalScrollLayout101Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalScrollLayout101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalScrollLayout101Binding>inflateInternal(inflater, R.layout.home_item_horizontal_scroll_layout101, null, false, component);
  }

  public static HomeItemHorizontalScrollLayout101Binding bind(@NonNull View view) {
    // Attaches to an existing view of this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalScrollLayout101Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemHorizontalScrollLayout101Binding)bind(component, view, R.layout.home_item_horizontal_scroll_layout101);
  }
}
