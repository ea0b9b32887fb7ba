/*
 * Exposes the title and action text views of home_reward_search_section_head_layout's sibling,
 * home_search_section_head_layout, together with static factories that inflate or bind that
 * layout. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with this layout
 * id. The instance returned is the concrete subclass that ViewDataBinding builds, and it sets both
 * final fields in its constructor.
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
 * Views of home_search_section_head_layout: a search section's title and its action.
 */
public abstract class HomeSearchSectionHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerTitle;

  /**
   * This is a TextView, so any tap handling comes from a listener that callers attach.
   */
  @NonNull
  public final android.widget.TextView tvMore;

  /**
   * Both fields are final and set only here, from views the subclass has already cast.
   */
  protected HomeSearchSectionHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView headerTitle,
      android.widget.TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.tvMore = tvMore;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the header
   * itself.
   */
  @NonNull
  public static HomeSearchSectionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionHeadLayoutBinding>inflateInternal(inflater, R.layout.home_search_section_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header's root gets no parent layout parameters.
    return ViewDataBinding.<HomeSearchSectionHeadLayoutBinding>inflateInternal(inflater, R.layout.home_search_section_head_layout, null, false, component);
  }

  /**
   * Works only on the root view of an inflated home_search_section_head_layout.
   */
  public static HomeSearchSectionHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for this layout id.
    return (HomeSearchSectionHeadLayoutBinding)bind(component, view, R.layout.home_search_section_head_layout);
  }
}
