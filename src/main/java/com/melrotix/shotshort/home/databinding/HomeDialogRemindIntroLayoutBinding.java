/*
 * Exposes the six views with ids in home_dialog_remind_intro_layout, two ImageViews and four
 * TextViews, as final fields assigned once in the constructor. The static inflate overloads all
 * end in inflateInternal with R.layout.home_dialog_remind_intro_layout. They either attach the
 * tree under a given parent or return a detached root. bind wraps a view already inflated from
 * that layout. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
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
 * Views of home_dialog_remind_intro_layout that its callers read.
 */
public abstract class HomeDialogRemindIntroLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivCover;

  /**
   * Holds a TextView, and the subclass casts slot 6 to that type.
   */
  @NonNull
  public final android.widget.TextView ivRemind;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * The view arguments arrive in field-name order, and the subclass matches that order when it
   * casts its mapped slots.
   */
  protected HomeDialogRemindIntroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivCover,
      android.widget.TextView ivRemind,
      android.widget.TextView tvBookName,
      android.widget.TextView tvIntro,
      android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivRemind = ivRemind;
    this.tvBookName = tvBookName;
    this.tvIntro = tvIntro;
    this.tvTag = tvTag;
  }

  @NonNull
  public static HomeDialogRemindIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDialogRemindIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeDialogRemindIntroLayoutBinding>inflateInternal(inflater, R.layout.home_dialog_remind_intro_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDialogRemindIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDialogRemindIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeDialogRemindIntroLayoutBinding>inflateInternal(inflater, R.layout.home_dialog_remind_intro_layout, null, false, component);
  }

  /**
   * The view must be the root of a home_dialog_remind_intro_layout inflation, and the shared bind
   * result is cast to this type.
   */
  public static HomeDialogRemindIntroLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDialogRemindIntroLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDialogRemindIntroLayoutBinding)bind(component, view, R.layout.home_dialog_remind_intro_layout);
  }
}
