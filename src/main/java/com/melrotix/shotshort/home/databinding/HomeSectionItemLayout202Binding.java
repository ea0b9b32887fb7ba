/*
 * Exposes the tab strip and the pager of a tabbed section, so a caller can fill the pager and link
 * the tabs to it. All inflate and bind overloads end in ViewDataBinding calls on the same layout
 * resource, and the component-less ones pass DataBindingUtil.getDefaultComponent(). The subclass
 * sets both fields once in the constructor.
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
 * Views of home_section_item_layout_202: the rank tabs and the pager of rank grids.
 */
public abstract class HomeSectionItemLayout202Binding extends ViewDataBinding {
  /**
   * A com.flyco.tablayout.SlidingTabLayout with id tab_layout; this class does not link it to
   * viewPager.
   */
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  /**
   * An androidx ViewPager with id view_pager; this class sets no adapter on it.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Parameters follow field order, tabLayout then viewPager, which here matches layout slots 1 and
   * 2.
   */
  protected HomeSectionItemLayout202Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.flyco.tablayout.SlidingTabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeSectionItemLayout202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the section is added to root at once; with false, root is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionItemLayout202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionItemLayout202Binding>inflateInternal(inflater, R.layout.home_section_item_layout_202, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSectionItemLayout202Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionItemLayout202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached section with no parent to supply layout params.
    return ViewDataBinding.<HomeSectionItemLayout202Binding>inflateInternal(inflater, R.layout.home_section_item_layout_202, null, false, component);
  }

  public static HomeSectionItemLayout202Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionItemLayout202Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionItemLayout202Binding)bind(component, view, R.layout.home_section_item_layout_202);
  }
}
