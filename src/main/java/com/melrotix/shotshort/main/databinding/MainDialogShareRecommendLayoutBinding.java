/*
 * Exposes the two ImageViews and two TextViews of main_dialog_share_recommend_layout as public
 * fields. inflate builds the tree from the layout resource, optionally into a parent, and bind
 * wraps a root that already exists. Both reach MainDialogShareRecommendLayoutBindingImpl through
 * ViewDataBinding, which calls the protected constructor with the views in slot order. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_share_recommend_layout. MainDialogShareRecommendLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogShareRecommendLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final, set once, and null if the layout lacks that id.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * ivCover and ivClose are both ImageViews, so only their constructor order keeps them apart.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogShareRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivCover,
      TextView tvTitle,
      TextView tvWatch) {
    // Base state is set before the four fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @NonNull
  public static MainDialogShareRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new root is not added to root; root only shapes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogShareRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogShareRecommendLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_share_recommend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogShareRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogShareRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new tree is detached.
    return ViewDataBinding.<MainDialogShareRecommendLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_share_recommend_layout, null, false, component);
  }

  public static MainDialogShareRecommendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogShareRecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only for the root view of a main_dialog_share_recommend_layout tree.
    return (MainDialogShareRecommendLayoutBinding)bind(component, view, R.layout.main_dialog_share_recommend_layout);
  }
}
