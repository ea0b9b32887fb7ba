/*
 * Typed handle for dialog_rate_stars, exposing two prompt text views, the RatingBar, and submit
 * and cancel text views as final fields set once in the constructor. Callers get an instance
 * through bind on an inflated root or through inflate. All overloads end in ViewDataBinding.bind
 * or inflateInternal with this layout id and cast the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.branono.shotshort.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * Typed view fields for dialog_rate_stars: the prompt, the star bar and the submit and cancel buttons.
 */
public abstract class DialogRateStarsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView rateTipHint;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRateTip;

  protected DialogRateStarsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnSubmit, TextView rateTipHint, RatingBar ratingBar, TextView tvRateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so each always points at the view found when the
    // binding was made.
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rateTipHint = rateTipHint;
    this.ratingBar = ratingBar;
    this.tvRateTip = tvRateTip;
  }

  public static DialogRateStarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateStarsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root inflated from dialog_rate_stars fits; the cast takes the mapper's result for
    // this layout id.
    return (DialogRateStarsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_rate_stars);
  }

  @NonNull
  public static DialogRateStarsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRateStarsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false it is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateStarsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogRateStarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate_stars, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRateStarsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The deprecated path that all no-parent overloads reach; no view is attached.
    return (DialogRateStarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate_stars, null, false, component);
  }
}
