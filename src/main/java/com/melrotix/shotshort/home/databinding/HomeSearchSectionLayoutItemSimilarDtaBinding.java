/*
 * Gives typed access to one similar item, with its cover ImageView and its label and title
 * TextViews, and provides the inflate and bind entry points for
 * R.layout.home_search_section_layout_item_similar_dta. The three-argument and one-argument
 * inflate overloads and the one-argument bind supply DataBindingUtil.getDefaultComponent(). They
 * then forward to the deprecated overloads, which do the work through
 * ViewDataBinding.inflateInternal or bind.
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
 * Views of home_search_section_layout_item_similar_dta: one similar drama on the empty page.
 */
public abstract class HomeSearchSectionLayoutItemSimilarDtaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Parameters come in name order. The subclass picks each one from its own slot, so the two
   * TextView arguments must not be swapped at the call site.
   */
  protected HomeSearchSectionLayoutItemSimilarDtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView labelText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeSearchSectionLayoutItemSimilarDtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false the parent gives LayoutParams but the
    // view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutItemSimilarDtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionLayoutItemSimilarDtaBinding>inflateInternal(inflater, R.layout.home_search_section_layout_item_similar_dta, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchSectionLayoutItemSimilarDtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchSectionLayoutItemSimilarDtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSearchSectionLayoutItemSimilarDtaBinding>inflateInternal(inflater, R.layout.home_search_section_layout_item_similar_dta, null, false, component);
  }

  public static HomeSearchSectionLayoutItemSimilarDtaBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; bind returns the binding for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchSectionLayoutItemSimilarDtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSearchSectionLayoutItemSimilarDtaBinding)bind(component, view, R.layout.home_search_section_layout_item_similar_dta);
  }
}
