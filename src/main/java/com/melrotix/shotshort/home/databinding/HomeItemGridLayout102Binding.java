/*
 * Presents a grid item's cover image, book-name text and root ConstraintLayout as final fields. It
 * also provides static ways to inflate or bind the home_item_grid_layout102 layout. The public
 * overloads without a component forward to deprecated ones that take it, filling in
 * DataBindingUtil.getDefaultComponent(). Those deprecated overloads make the actual
 * ViewDataBinding call with the layout id.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public abstract class HomeItemGridLayout102Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBookName;

  /**
   * Fields are set once from the arguments, in the order ivCover, rootLayout, tvBookName, and a
   * subclass supplies the views.
   */
  protected HomeItemGridLayout102Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ConstraintLayout rootLayout, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.rootLayout = rootLayout;
    this.tvBookName = tvBookName;
  }

  /**
   * No parent is given, so the item is inflated detached and without LayoutParams from a parent.
   */
  @NonNull
  public static HomeItemGridLayout102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemGridLayout102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemGridLayout102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemGridLayout102Binding>inflateInternal(inflater, R.layout.home_item_grid_layout102, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemGridLayout102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemGridLayout102Binding>inflateInternal(inflater, R.layout.home_item_grid_layout102, null, false, component);
  }

  public static HomeItemGridLayout102Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding returned for this view was created for
   * home_item_grid_layout102.
   */
  @Deprecated
  public static HomeItemGridLayout102Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemGridLayout102Binding)bind(component, view, R.layout.home_item_grid_layout102);
  }
}
