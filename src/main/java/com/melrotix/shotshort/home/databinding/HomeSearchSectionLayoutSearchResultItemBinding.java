/*
 * Holds direct references to the six views of one search result row, so callers can fill the
 * cover, title, tags and description without looking views up. Each inflate or bind overload ends
 * in a ViewDataBinding call keyed by the same layout resource. The concrete subclass's constructor
 * fills the final fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they build the same kind of object as the deprecated
 * component forms.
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
 * Views of home_search_section_layout_search_result_item: one search result.
 */
public abstract class HomeSearchSectionLayoutSearchResultItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tagItemFirst;

  @NonNull
  public final android.widget.TextView tagItemSecond;

  @NonNull
  public final android.widget.LinearLayout tagsLayout;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The view parameters come in field-name order, not layout order, so a subclass must line each
   * one up with its matching field. Swapping two TextView arguments still compiles and runs, but
   * shows text in the wrong view.
   */
  protected HomeSearchSectionLayoutSearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descText,
      android.widget.ImageView ivCover,
      android.widget.TextView tagItemFirst,
      android.widget.TextView tagItemSecond,
      android.widget.LinearLayout tagsLayout,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.ivCover = ivCover;
    this.tagItemFirst = tagItemFirst;
    this.tagItemSecond = tagItemSecond;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeSearchSectionLayoutSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionLayoutSearchResultItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionLayoutSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back detached, and the caller must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<HomeSearchSectionLayoutSearchResultItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_search_result_item, null, false, component);
  }

  public static HomeSearchSectionLayoutSearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionLayoutSearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind having matched the layout id to this binding class.
    return (HomeSearchSectionLayoutSearchResultItemBinding)bind(component, view, R.layout.home_search_section_layout_search_result_item);
  }
}
