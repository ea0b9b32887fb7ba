/*
 * Gives typed access to the search history layout, whose only id'd view is a HistoryFlowLayout.
 * Its inflate and bind entry points all end in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The non-deprecated overloads only supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, so the layout id appears in exactly three places.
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
 * Views of home_search_section_history_layout: the search history chips.
 */
public abstract class HomeSearchSectionHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.melrotix.shotshort.home.util.HistoryFlowLayout historyFlow;

  protected HomeSearchSectionHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melrotix.shotshort.home.util.HistoryFlowLayout historyFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the mapped tree; the field is final, so callers can keep the reference as
    // long as they keep the binding.
    this.historyFlow = historyFlow;
  }

  @NonNull
  public static HomeSearchSectionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionHistoryLayoutBinding>inflateInternal(inflater, R.layout.home_search_section_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionHistoryLayoutBinding>inflateInternal(inflater, R.layout.home_search_section_history_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; a view that already carries a binding gets that
   * binding back.
   */
  public static HomeSearchSectionHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSearchSectionHistoryLayoutBinding)bind(component, view, R.layout.home_search_section_history_layout);
  }
}
