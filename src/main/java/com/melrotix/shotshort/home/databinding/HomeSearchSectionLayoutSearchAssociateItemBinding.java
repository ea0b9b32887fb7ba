/*
 * Gives typed access to a suggestion row's divider View and name TextView, and provides the
 * inflate and bind entry points for R.layout.home_search_section_layout_search_associate_item.
 * Each overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. All paths therefore end in ViewDataBinding.inflateInternal or
 * bind with this layout id.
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
 * Views of home_search_section_layout_search_associate_item: one type-ahead suggestion.
 */
public abstract class HomeSearchSectionLayoutSearchAssociateItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Parameter order matches slot order in the subclass: divider comes from slot 1 and tvName from
   * slot 2.
   */
  protected HomeSearchSectionLayoutSearchAssociateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvName = tvName;
  }

  @NonNull
  public static HomeSearchSectionLayoutSearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false gives the view the parent's LayoutParams without adding it; true adds it
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutSearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionLayoutSearchAssociateItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_search_associate_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionLayoutSearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutSearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view's root layout_* attributes yield no LayoutParams until it is
    // added.
    return ViewDataBinding.<HomeSearchSectionLayoutSearchAssociateItemBinding>inflateInternal(inflater, R.layout.home_search_section_layout_search_associate_item, null, false, component);
  }

  public static HomeSearchSectionLayoutSearchAssociateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionLayoutSearchAssociateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSearchSectionLayoutSearchAssociateItemBinding)bind(component, view, R.layout.home_search_section_layout_search_associate_item);
  }
}
