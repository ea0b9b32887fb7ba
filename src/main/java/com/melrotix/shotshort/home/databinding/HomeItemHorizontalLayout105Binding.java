/*
 * Gives typed access to the seven views of home_item_horizontal_layout105: a LinearLayout root,
 * the cover image, title and status texts, a remind container, a status image and a remind text.
 * The concrete subclass passes all seven through the protected constructor, which stores them in
 * public final fields. Static inflate overloads create a new tree from the layout via
 * ViewDataBinding.inflateInternal, and bind overloads wrap one that is already inflated. The forms
 * without a component use DataBindingUtil's default component.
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
 * Views of home_item_horizontal_layout105: one reservable drama.
 */
public abstract class HomeItemHorizontalLayout105Binding extends ViewDataBinding {
  /**
   * The root view itself, which the subclass takes from slot 0 rather than finding by id.
   */
  @NonNull
  public final android.widget.LinearLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivCover;

  /**
   * A LinearLayout separate from clRoot; the subclass fills it from slot 4.
   */
  @NonNull
  public final android.widget.LinearLayout remindLayout;

  @NonNull
  public final android.widget.ImageView statusImage;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvRemind;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Parameters are in field-name order, so the subclass passes slots 0, 1, 4, 5, 2, 6 and 3.
   */
  protected HomeItemHorizontalLayout105Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clRoot,
      android.widget.ImageView ivCover,
      android.widget.LinearLayout remindLayout,
      android.widget.ImageView statusImage,
      android.widget.TextView tvBookName,
      android.widget.TextView tvRemind,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.remindLayout = remindLayout;
    this.statusImage = statusImage;
    this.tvBookName = tvBookName;
    this.tvRemind = tvRemind;
    this.tvStatus = tvStatus;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static HomeItemHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalLayout105Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout105, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static HomeItemHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalLayout105Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout105, null, false, component);
  }

  public static HomeItemHorizontalLayout105Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalLayout105Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from home_item_horizontal_layout105; ViewDataBinding.bind
    // returns the base type, so the cast is needed.
    return (HomeItemHorizontalLayout105Binding)bind(component, view, R.layout.home_item_horizontal_layout105);
  }
}
