/*
 * Declares typed view fields for main_dialog_episode_recommend_layout and the static ways to
 * obtain them. inflate creates a new hierarchy from R.layout.main_dialog_episode_recommend_layout
 * through ViewDataBinding.inflateInternal, while bind wraps a hierarchy that already exists. Both
 * paths end in the Impl's constructor, which fills the fields. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which do the work.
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

import com.youth.banner.Banner;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_episode_recommend_layout. MainDialogEpisodeRecommendLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogEpisodeRecommendLayoutBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor. Each holds whatever view the Impl found for
   * its id, which is null if the layout has no such id.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView llPlayNow;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogEpisodeRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivClose,
      TextView llPlayNow,
      TextView tvBookIntro,
      TextView tvBookName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivClose = ivClose;
    this.llPlayNow = llPlayNow;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDialogEpisodeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogEpisodeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogEpisodeRecommendLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_episode_recommend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogEpisodeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogEpisodeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new root has no parent and takes no layout params
    // from one.
    return ViewDataBinding.<MainDialogEpisodeRecommendLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_episode_recommend_layout, null, false, component);
  }

  public static MainDialogEpisodeRecommendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogEpisodeRecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a main_dialog_episode_recommend_layout
    // hierarchy.
    return (MainDialogEpisodeRecommendLayoutBinding)bind(component, view, R.layout.main_dialog_episode_recommend_layout);
  }
}
