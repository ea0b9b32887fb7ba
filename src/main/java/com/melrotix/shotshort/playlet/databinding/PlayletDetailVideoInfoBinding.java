/*
 * Declares the typed view fields for playlet_detail_video_info and the static inflate and bind
 * entry points. The fields are final and set once in the constructor.
 * PlayletDetailVideoInfoBindingImpl calls that constructor with the views that mapBindings found
 * in the layout. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads end in the component-taking bind, so the data-binding runtime
 * chooses the concrete class. Overloads without a component pass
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
 * Typed references to the views with ids in playlet_detail_video_info: the controls laid over an episode (back, title, like, follow, episodes, speed, progress and the next-drama card).
 */
public abstract class PlayletDetailVideoInfoBinding extends ViewDataBinding {
  /**
   * The back button. PlayletVideoInfoLayer runs its dismiss callback and then its collect-tip
   * callback from here.
   */
  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Holds the action buttons; updateControls shows or hides it together with llBottom.
   */
  @NonNull
  public final android.widget.LinearLayout llActions;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  /**
   * Its max is set from the duration in milliseconds, and a drag ends in a seek to the thumb
   * position.
   */
  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvEpisodes;

  @NonNull
  public final android.widget.TextView tvFollow;

  @NonNull
  public final android.widget.TextView tvLike;

  /**
   * Hidden whenever an item or controller changes, and shown with a countdown by
   * showNextRecommend.
   */
  @NonNull
  public final android.widget.TextView tvNextDrama;

  @NonNull
  public final android.widget.TextView tvSpeed;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * The argument order must match the order of the casts that the Impl constructor passes in.
   */
  protected PlayletDetailVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout llActions, android.widget.LinearLayout llBottom, android.widget.SeekBar seekBar, android.widget.TextView tvBookName, android.widget.TextView tvEpisodes, android.widget.TextView tvFollow, android.widget.TextView tvLike, android.widget.TextView tvNextDrama, android.widget.TextView tvSpeed, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llActions = llActions;
    this.llBottom = llBottom;
    this.seekBar = seekBar;
    this.tvBookName = tvBookName;
    this.tvEpisodes = tvEpisodes;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvNextDrama = tvNextDrama;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @NonNull
  public static PlayletDetailVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDetailVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attachToRoot through unchanged, so a true value adds the inflated root
    // to the parent.
    return ViewDataBinding.<PlayletDetailVideoInfoBinding>inflateInternal(inflater, R.layout.playlet_detail_video_info, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletDetailVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDetailVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return ViewDataBinding.<PlayletDetailVideoInfoBinding>inflateInternal(inflater, R.layout.playlet_detail_video_info, null, false, component);
  }

  public static PlayletDetailVideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletDetailVideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result to this type.
    return (PlayletDetailVideoInfoBinding)bind(component, view, R.layout.playlet_detail_video_info);
  }
}
