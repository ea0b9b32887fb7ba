/*
 * Gives typed access to a search section's layout, whose one id'd view is a RecyclerView, through
 * inflate and bind overloads keyed to R.layout.home_search_section_layout. Each non-deprecated
 * overload fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated one, so
 * both paths build the same binding.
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
 * Views of home_search_section_layout: a search section's list.
 */
public abstract class HomeSearchSectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected HomeSearchSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once from the mapped tree; no adapter or layout manager is set in this class.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeSearchSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies LayoutParams and the view is not added;
    // with true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionLayoutBinding>inflateInternal(inflater, R.layout.home_search_section_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view with no parent and no LayoutParams from one.
    return ViewDataBinding.<HomeSearchSectionLayoutBinding>inflateInternal(inflater, R.layout.home_search_section_layout, null, false, component);
  }

  public static HomeSearchSectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSearchSectionLayoutBinding)bind(component, view, R.layout.home_search_section_layout);
  }
}
