/*
 * Declares the typed view fields for playlet_dialog_ad_layout and its static inflate and bind
 * entry points. The five fields are final and set once in the constructor, in the argument order
 * that PlayletDialogAdLayoutBindingImpl uses. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Typed references to the views with ids in playlet_dialog_ad_layout: the watch-an-ad-to-unlock popup.
 */
public abstract class PlayletDialogAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.RelativeLayout rlWatch;

  @NonNull
  public final android.widget.TextView textWatchNow;

  @NonNull
  public final android.widget.TextView tvUnlockNum;

  @NonNull
  public final android.widget.TextView tvUnlockTitle;

  /**
   * The Impl passes bindings[1], [4], [5], [3] and [2] in this order, so reordering these
   * parameters changes which view each field holds.
   */
  protected PlayletDialogAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.RelativeLayout rlWatch, android.widget.TextView textWatchNow, android.widget.TextView tvUnlockNum, android.widget.TextView tvUnlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlWatch = rlWatch;
    this.textWatchNow = textWatchNow;
    this.tvUnlockNum = tvUnlockNum;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @NonNull
  public static PlayletDialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayletDialogAdLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletDialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<PlayletDialogAdLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_ad_layout, null, false, component);
  }

  public static PlayletDialogAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletDialogAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from this layout and casts it to this type.
    return (PlayletDialogAdLayoutBinding)bind(component, view, R.layout.playlet_dialog_ad_layout);
  }
}
