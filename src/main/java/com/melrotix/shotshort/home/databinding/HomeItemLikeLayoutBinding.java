/*
 * Exposes the cover image and three text views of home_item_like_layout as public final fields,
 * and provides the static ways to create them. Every inflate overload ends in inflateInternal with
 * R.layout.home_item_like_layout, and both bind overloads wrap a view already inflated from that
 * layout. The concrete subclass fills the fields from the view tree. Callers then read or write
 * the views directly, because the layout binds no variables.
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
 * Views of home_item_like_layout that its callers read.
 */
public abstract class HomeItemLikeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvPlay;

  @NonNull
  public final android.widget.TextView tvUpdate;

  /**
   * Subclasses pass the views already cast to their types, and the fields are set only here
   * because they are final.
   */
  protected HomeItemLikeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView tvBookName,
      android.widget.TextView tvPlay,
      android.widget.TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvPlay = tvPlay;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static HomeItemLikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component. root only lends layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemLikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemLikeLayoutBinding>inflateInternal(inflater, R.layout.home_item_like_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemLikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against, so the caller must set layout params when adding the view.
    return ViewDataBinding.<HomeItemLikeLayoutBinding>inflateInternal(inflater, R.layout.home_item_like_layout, null, false, component);
  }

  public static HomeItemLikeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemLikeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemLikeLayoutBinding)bind(component, view, R.layout.home_item_like_layout);
  }
}
