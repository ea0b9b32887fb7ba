/*
 * Holds the cover, rank, name and two label views of home_item_rank_list as public final fields,
 * for code that fills in one entry. The static inflate overloads all route to inflateInternal with
 * R.layout.home_item_rank_list, and the bind overloads wrap a view inflated elsewhere. The
 * concrete subclass maps the tree and fills the fields. Because no variables are bound, callers
 * set text and images on the fields themselves.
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
 * Views of home_item_rank_list: one ranked drama in the rank grid.
 */
public abstract class HomeItemRankListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvLabel1;

  @NonNull
  public final android.widget.TextView tvLabel2;

  @NonNull
  public final android.widget.TextView tvRank;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the subclass
   * passes 0.
   */
  protected HomeItemRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView tvBookName,
      android.widget.TextView tvLabel1,
      android.widget.TextView tvLabel2,
      android.widget.TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvRank = tvRank;
  }

  @NonNull
  public static HomeItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the returned root is not yet
    // a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankListBinding>inflateInternal(inflater, R.layout.home_item_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied, so whoever adds the view
    // must give it layout params.
    return ViewDataBinding.<HomeItemRankListBinding>inflateInternal(inflater, R.layout.home_item_rank_list, null, false, component);
  }

  public static HomeItemRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRankListBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemRankListBinding)bind(component, view, R.layout.home_item_rank_list);
  }
}
