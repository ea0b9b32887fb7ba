/*
 * Gives callers the list and the background image of a section that lays its items over an image,
 * so an adapter can be set on the RecyclerView and the image loaded separately. Every inflate or
 * bind overload resolves to a ViewDataBinding call on the same layout resource, and the
 * component-less ones use DataBindingUtil.getDefaultComponent(). Both fields are set once by the
 * subclass constructor.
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
 * Views of home_section_horizontal_layout105: the reserve row over its background.
 */
public abstract class HomeSectionHorizontalLayout105Binding extends ViewDataBinding {
  /**
   * Refers to the view with id recycler_view; this class sets nothing on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Refers to the view with id section_background, which comes before the list in the layout.
   */
  @NonNull
  public final android.widget.ImageView sectionBackground;

  /**
   * recyclerView comes first here although it is second in the layout, so subclasses pass slot 2
   * before slot 1.
   */
  protected HomeSectionHorizontalLayout105Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView sectionBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sectionBackground = sectionBackground;
  }

  @NonNull
  public static HomeSectionHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the section is added to root at once; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionHorizontalLayout105Binding>inflateInternal(inflater, R.layout.home_section_horizontal_layout105, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSectionHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionHorizontalLayout105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Yields a detached root for the caller to attach.
    return ViewDataBinding.<HomeSectionHorizontalLayout105Binding>inflateInternal(inflater, R.layout.home_section_horizontal_layout105, null, false, component);
  }

  public static HomeSectionHorizontalLayout105Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionHorizontalLayout105Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionHorizontalLayout105Binding)bind(component, view, R.layout.home_section_horizontal_layout105);
  }
}
