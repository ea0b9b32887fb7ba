/*
 * Exposes the seven id'd views of the episode payment sheet: a close ImageView, a CheckBox, a
 * LinearLayout, a RecyclerView and three TextViews. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout's id, and those without a component fall back
 * to DataBindingUtil.getDefaultComponent(). bind wraps a view that is already this layout's root.
 * The subclass constructor sets each final field once, and callers then drive the views directly,
 * since the layout declares no variables.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

/**
 * Typed references to the views with ids in watchplaylet_dialog_pay_episode: the recharge sheet.
 */
public abstract class WatchplayletDialogPayEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnShutdown;

  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.LinearLayout llAd;

  /**
   * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoods;

  @NonNull
  public final android.widget.TextView textAd;

  @NonNull
  public final android.widget.TextView textCoilTitle;

  @NonNull
  public final android.widget.TextView tvAccountInfo;

  /**
   * Parameters run in field-name order, from btnShutdown to tvAccountInfo; the subclass's slot
   * choices must follow this order.
   */
  protected WatchplayletDialogPayEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnShutdown, android.widget.CheckBox checkbox, android.widget.LinearLayout llAd, androidx.recyclerview.widget.RecyclerView rvGoods, android.widget.TextView textAd, android.widget.TextView textCoilTitle, android.widget.TextView tvAccountInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShutdown = btnShutdown;
    this.checkbox = checkbox;
    this.llAd = llAd;
    this.rvGoods = rvGoods;
    this.textAd = textAd;
    this.textCoilTitle = textCoilTitle;
    this.tvAccountInfo = tvAccountInfo;
  }

  @NonNull
  public static WatchplayletDialogPayEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not configure one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogPayEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchplayletDialogPayEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_pay_episode, root, attachToRoot, component);
  }

  @NonNull
  public static WatchplayletDialogPayEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogPayEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back unattached for the dialog to
    // install.
    return ViewDataBinding.<WatchplayletDialogPayEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_pay_episode, null, false, component);
  }

  public static WatchplayletDialogPayEpisodeBinding bind(@NonNull View view) {
    // Wraps an existing root view; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletDialogPayEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (WatchplayletDialogPayEpisodeBinding)bind(component, view, R.layout.watchplaylet_dialog_pay_episode);
  }
}
