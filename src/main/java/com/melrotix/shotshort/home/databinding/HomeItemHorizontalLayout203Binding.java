/*
 * Gives typed access to the seven views of home_item_horizontal_layout_203: a LinearLayout root,
 * the cover image, and the label, title, data, recommend and remind texts. The concrete subclass
 * supplies them through the protected constructor, which keeps each one in a public final field.
 * Static inflate overloads build a new tree from the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a tree already inflated from it.
 * Overloads without a component fall back to DataBindingUtil's default component.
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
 * Views of home_item_horizontal_layout_203: one upcoming drama with its remind button.
 */
public abstract class HomeItemHorizontalLayout203Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView labelText;

  /**
   * The root view, which the subclass takes from slot 0 rather than by id.
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvData;

  @NonNull
  public final android.widget.TextView tvRecommend;

  /**
   * A TextView filled from slot 6, the last id'd view in the layout.
   */
  @NonNull
  public final android.widget.TextView tvRemind;

  /**
   * Parameters are in field-name order, so the subclass passes slots 1, 2, 0, 3, 4, 5, 6.
   */
  protected HomeItemHorizontalLayout203Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView labelText,
      android.widget.LinearLayout llRoot,
      android.widget.TextView tvBookName,
      android.widget.TextView tvData,
      android.widget.TextView tvRecommend,
      android.widget.TextView tvRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.labelText = labelText;
    this.llRoot = llRoot;
    this.tvBookName = tvBookName;
    this.tvData = tvData;
    this.tvRecommend = tvRecommend;
    this.tvRemind = tvRemind;
  }

  /**
   * attachToRoot true adds the tree to root; false lets root supply only layout parameters.
   */
  @NonNull
  public static HomeItemHorizontalLayout203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalLayout203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalLayout203Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout_203, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static HomeItemHorizontalLayout203Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalLayout203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalLayout203Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout_203, null, false, component);
  }

  public static HomeItemHorizontalLayout203Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalLayout203Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_item_horizontal_layout_203.
    return (HomeItemHorizontalLayout203Binding)bind(component, view, R.layout.home_item_horizontal_layout_203);
  }
}
