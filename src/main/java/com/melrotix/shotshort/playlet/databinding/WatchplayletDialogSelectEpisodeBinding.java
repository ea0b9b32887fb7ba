/*
 * Holds non-null references to every view of the select-episode dialog layout, plus one bindable
 * EpisodeDetailBean, and static inflate and bind factories that build an instance from that
 * layout. Callers get an instance through a factory and can hand it an episode through
 * setEpisodeDetail. They then read views straight from the public final fields. The setter is
 * abstract, so the subclass decides how a new episode reaches the views, and the getter only
 * returns what was stored.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean;
import com.melrotix.shotshort.playlet.R;

public abstract class WatchplayletDialogSelectEpisodeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a held reference stays
   * valid for the life of this binding.
   */
  @NonNull
  public final RelativeLayout btnShutdown;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEpisodeStatus;

  @NonNull
  public final RelativeLayout rlIcExpand;

  @NonNull
  public final ConstraintLayout rlIntro;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvEpisodeStatus;

  @NonNull
  public final TextView tvChapters;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * The subclass's setEpisodeDetail writes this field and getEpisodeDetail reads it back. It stays
   * null until a setter call, so readers must handle null.
   */
  @Bindable
  protected EpisodeDetailBean mEpisode;

  /**
   * Receives views the subclass has already located and stores them one-to-one. _localFieldCount
   * is forwarded unchanged to ViewDataBinding.
   */
  protected WatchplayletDialogSelectEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnShutdown, View dividerView, ImageView ivArrow,
      ImageView ivCover, LinearLayout llTitle, RecyclerView recyclerView,
      RelativeLayout rlEpisodeStatus, RelativeLayout rlIcExpand, ConstraintLayout rlIntro,
      RelativeLayout rlTitle, TextView tvEpisodeStatus, TextView tvChapters, TextView tvIntro,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShutdown = btnShutdown;
    this.dividerView = dividerView;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.rlEpisodeStatus = rlEpisodeStatus;
    this.rlIcExpand = rlIcExpand;
    this.rlIntro = rlIntro;
    this.rlTitle = rlTitle;
    this.tvEpisodeStatus = tvEpisodeStatus;
    this.tvChapters = tvChapters;
    this.tvIntro = tvIntro;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvVideoTitle = tvVideoTitle;
  }

  public abstract void setEpisodeDetail(@Nullable EpisodeDetailBean episode);

  @Nullable
  public EpisodeDetailBean getEpisodeDetail() {
    return mEpisode;
  }

  /**
   * Uses the default component and takes the two-argument path, which inflates with no parent and
   * no attachment.
   */
  @NonNull
  public static WatchplayletDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the view gets layout params from root but is not
   * added to it. With true, it is also added.
   */
  @NonNull
  public static WatchplayletDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload arrives here. The one-argument overload reaches the call below
    // instead.
    return ViewDataBinding.<WatchplayletDialogSelectEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_select_episode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WatchplayletDialogSelectEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_select_episode, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of watchplaylet_dialog_select_episode, because
   * the result is cast to this type.
   */
  public static WatchplayletDialogSelectEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletDialogSelectEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WatchplayletDialogSelectEpisodeBinding)bind(component, view, R.layout.watchplaylet_dialog_select_episode);
  }
}
