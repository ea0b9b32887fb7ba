/*
 * Gives callers direct access to the cover image and the name, intro, count and update text views
 * of home_item_recommend_layout. Four inflate overloads and two bind overloads are the only ways
 * in. The inflate overloads end in inflateInternal with R.layout.home_item_recommend_layout, and
 * the bind overloads wrap a view already inflated from that layout. The concrete subclass maps the
 * views and passes them to the constructor, so the fields are set before any caller sees the
 * object.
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
 * Views of home_item_recommend_layout that its callers read.
 */
public abstract class HomeItemRecommendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvStartAgreeNum;

  @NonNull
  public final android.widget.TextView tvUpdate;

  /**
   * The parameter order is fixed by this signature, and the subclass must pass its slots in
   * exactly this order.
   */
  protected HomeItemRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView tvBookName,
      android.widget.TextView tvIntro,
      android.widget.TextView tvStartAgreeNum,
      android.widget.TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvIntro = tvIntro;
    this.tvStartAgreeNum = tvStartAgreeNum;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static HomeItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this overload and the four-argument one
    // behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendLayoutBinding>inflateInternal(inflater, R.layout.home_item_recommend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // attaches the view.
    return ViewDataBinding.<HomeItemRecommendLayoutBinding>inflateInternal(inflater, R.layout.home_item_recommend_layout, null, false, component);
  }

  public static HomeItemRecommendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class to build, so the view passed in should be a root
    // inflated from this layout.
    return (HomeItemRecommendLayoutBinding)bind(component, view, R.layout.home_item_recommend_layout);
  }
}
