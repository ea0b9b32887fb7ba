/*
 * Gives typed access to one ranked entry's seven views: a background View, cover and hot
 * ImageViews, and intro, rank, tag and title TextViews. It also provides inflate and bind entry
 * points tied to R.layout.home_search_section_layout_most_popular_item. The non-deprecated
 * overloads add DataBindingUtil.getDefaultComponent() and forward, so every path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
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
 * Views of home_search_section_layout_most_popular_item: one ranked drama in most popular.
 */
public abstract class HomeSearchSectionLayoutMostPopularItemBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final android.view.View bg;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivHot;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvRank;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views arrive in name order, while the subclass reads them from layout slots 1, 3, 7, 5, 2, 6
   * and 4. Adding a view therefore means updating both the parameters and the slot mapping.
   */
  protected HomeSearchSectionLayoutMostPopularItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bg,
      android.widget.ImageView ivCover,
      android.widget.ImageView ivHot,
      android.widget.TextView tvIntro,
      android.widget.TextView tvRank,
      android.widget.TextView tvTag,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivCover = ivCover;
    this.ivHot = ivHot;
    this.tvIntro = tvIntro;
    this.tvRank = tvRank;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeSearchSectionLayoutMostPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies LayoutParams and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutMostPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionLayoutMostPopularItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_most_popular_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionLayoutMostPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutMostPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes produce no LayoutParams until the view
    // is added.
    return ViewDataBinding.<HomeSearchSectionLayoutMostPopularItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_most_popular_item, null, false, component);
  }

  public static HomeSearchSectionLayoutMostPopularItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionLayoutMostPopularItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSearchSectionLayoutMostPopularItemBinding)bind(component, view, R.layout.home_search_section_layout_most_popular_item);
  }
}
