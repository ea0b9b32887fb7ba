/*
 * Gives typed access to three views of home_section_layout, a header title text, a list and a more
 * text, and the ways to obtain them. inflate builds a tree from the layout, and bind attaches to
 * an existing one. Overloads without a component use DataBindingUtil's default and call those with
 * one, which pass the layout resource to ViewDataBinding. A concrete subclass finds the views and
 * hands them to the constructor.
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
 * Views of home_section_layout that its callers read.
 */
public abstract class HomeSectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvMore;

  /**
   * Parameters follow name order, not layout order; the two TextViews must arrive in their own
   * positions, as a swap would still compile.
   */
  protected HomeSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView headerTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the caller adds the view.
   */
  @NonNull
  public static HomeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionLayoutBinding>inflateInternal(inflater, R.layout.home_section_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionLayoutBinding>inflateInternal(inflater, R.layout.home_section_layout, null, false, component);
  }

  public static HomeSectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionLayoutBinding)bind(component, view, R.layout.home_section_layout);
  }
}
