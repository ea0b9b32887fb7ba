/*
 * Exposes the title TextView of a section header row, so callers can set the heading text
 * directly. The inflate and bind overloads all end in ViewDataBinding calls on the same layout
 * resource, with DataBindingUtil.getDefaultComponent() filling in the component when none is
 * given. The subclass constructor is the only place headerTitle is assigned.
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
 * Views of home_section_common_head_layout: the title row above a Discover section.
 */
public abstract class HomeSectionCommonHeadLayoutBinding extends ViewDataBinding {
  /**
   * Final and non-null: it points at the view with id header_title for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView headerTitle;

  protected HomeSectionCommonHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  /**
   * Passing the parent as root with attachToRoot false lets the row take layout params from the
   * container that adds it later.
   */
  @NonNull
  public static HomeSectionCommonHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionCommonHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionCommonHeadLayoutBinding>inflateInternal(inflater, R.layout.home_section_common_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSectionCommonHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionCommonHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached result with no parent to supply layout params.
    return ViewDataBinding.<HomeSectionCommonHeadLayoutBinding>inflateInternal(inflater, R.layout.home_section_common_head_layout, null, false, component);
  }

  public static HomeSectionCommonHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionCommonHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionCommonHeadLayoutBinding)bind(component, view, R.layout.home_section_common_head_layout);
  }
}
