/*
 * Gives typed access to ivCover, rootLayout, tvBookName, tvEpisode and tvLabel from
 * home_item_horizontal_watch_record_layout, plus the entry points that inflate or attach it. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, all with this layout id. Forms without a component add
 * DataBindingUtil.getDefaultComponent(). The subclass resolves the views once and hands them to
 * the protected constructor, so every field is final and annotated non-null.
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
 * Views of home_item_horizontal_watch_record_layout that its callers read.
 */
public abstract class HomeItemHorizontalWatchRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  /**
   * Refers to the root view itself, because the subclass passes bindings[0] here.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvEpisode;

  @NonNull
  public final android.widget.TextView tvLabel;

  /**
   * Fields arrive in alphabetical order. Three of them are TextViews, so swapping tvBookName,
   * tvEpisode or tvLabel would compile but misplace text.
   */
  protected HomeItemHorizontalWatchRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView tvBookName,
      android.widget.TextView tvEpisode,
      android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.rootLayout = rootLayout;
    this.tvBookName = tvBookName;
    this.tvEpisode = tvEpisode;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static HomeItemHorizontalWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.home_item_horizontal_watch_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemHorizontalWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.home_item_horizontal_watch_record_layout, null, false, component);
  }

  public static HomeItemHorizontalWatchRecordLayoutBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalWatchRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemHorizontalWatchRecordLayoutBinding)bind(component, view, R.layout.home_item_horizontal_watch_record_layout);
  }
}
