/*
 * Holds typed access to the list in home_section_layout208 and the ways to get it: inflate creates
 * a tree from the layout, while bind attaches to an existing one. Overloads without a component
 * use DataBindingUtil's default and forward to those with one, which pass the layout resource to
 * ViewDataBinding. A concrete subclass then provides the list view.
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
 * Views of home_section_layout208: the row's list.
 */
public abstract class HomeSectionLayout208Binding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected HomeSectionLayout208Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * When attachToRoot is true the tree is added to root; when false, root only lends layout
   * parameters.
   */
  @NonNull
  public static HomeSectionLayout208Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionLayout208Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionLayout208Binding>inflateInternal(inflater, R.layout.home_section_layout208, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSectionLayout208Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionLayout208Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSectionLayout208Binding>inflateInternal(inflater, R.layout.home_section_layout208, null, false, component);
  }

  /**
   * For a view inflated from home_section_layout208; the result is cast to this type.
   */
  public static HomeSectionLayout208Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionLayout208Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionLayout208Binding)bind(component, view, R.layout.home_section_layout208);
  }
}
