/*
 * Exposes the three views with ids in the follow-tip dialog as final fields and offers two ways to
 * obtain the binding. inflate builds a fresh view tree from
 * R.layout.playlet_dialog_follow_tip_layout, while bind wraps a tree that already exists. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding directly. A concrete subclass fills the fields once
 * through the protected constructor.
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
 * Typed references to the views with ids in playlet_dialog_follow_tip_layout: the follow-this-drama tip.
 */
public abstract class PlayletDialogFollowTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged. The view arguments are stored
   * exactly as the subclass hands them over and are never reassigned.
   */
  protected PlayletDialogFollowTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvCollect, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCollect = tvCollect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PlayletDialogFollowTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogFollowTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayletDialogFollowTipLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_follow_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletDialogFollowTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletDialogFollowTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root and must
    // add it to a container itself.
    return ViewDataBinding.<PlayletDialogFollowTipLayoutBinding>inflateInternal(inflater, R.layout.playlet_dialog_follow_tip_layout, null, false, component);
  }

  public static PlayletDialogFollowTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletDialogFollowTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (PlayletDialogFollowTipLayoutBinding)bind(component, view, R.layout.playlet_dialog_follow_tip_layout);
  }
}
