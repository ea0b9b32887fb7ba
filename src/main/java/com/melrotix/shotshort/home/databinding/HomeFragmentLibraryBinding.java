/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of home_fragment_library, both
 * assigned once in the constructor. All inflate overloads reach inflateInternal with
 * R.layout.home_fragment_library, either under a parent or detached. bind wraps a view already
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Views of home_fragment_library that its callers read.
 */
public abstract class HomeFragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * A subclass must pass the two views in this order, RecyclerView first and SmartRefreshLayout
   * second.
   */
  protected HomeFragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HomeFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the root goes under root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentLibraryBinding>inflateInternal(inflater, R.layout.home_fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<HomeFragmentLibraryBinding>inflateInternal(inflater, R.layout.home_fragment_library, null, false, component);
  }

  public static HomeFragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_fragment_library inflation, and the result is cast to
    // this type.
    return (HomeFragmentLibraryBinding)bind(component, view, R.layout.home_fragment_library);
  }
}
