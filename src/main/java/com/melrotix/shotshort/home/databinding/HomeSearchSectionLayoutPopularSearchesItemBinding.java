/*
 * Gives typed access to a popular search row's single id'd view, a title TextView, and provides
 * the inflate and bind entry points for R.layout.home_search_section_layout_popular_searches_item.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind.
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
 * Views of home_search_section_layout_popular_searches_item: one popular search.
 */
public abstract class HomeSearchSectionLayoutPopularSearchesItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  protected HomeSearchSectionLayoutPopularSearchesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned once, from slot 1 of the mapped tree.
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeSearchSectionLayoutPopularSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view gets LayoutParams from the parent but is not added; with
    // true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutPopularSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionLayoutPopularSearchesItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_popular_searches_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionLayoutPopularSearchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutPopularSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view with no LayoutParams from a parent.
    return ViewDataBinding.<HomeSearchSectionLayoutPopularSearchesItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_popular_searches_item, null, false, component);
  }

  public static HomeSearchSectionLayoutPopularSearchesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionLayoutPopularSearchesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for this view.
    return (HomeSearchSectionLayoutPopularSearchesItemBinding)bind(component, view, R.layout.home_search_section_layout_popular_searches_item);
  }
}
