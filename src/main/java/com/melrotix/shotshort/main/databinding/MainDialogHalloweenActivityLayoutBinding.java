/*
 * Gives typed access to the views of main_dialog_halloween_activity_layout: a FrameLayout, an
 * ImageView and three TextViews. Callers either inflate the layout anew, optionally into a parent,
 * or bind an existing root view. Each path goes through ViewDataBinding and ends in
 * MainDialogHalloweenActivityLayoutBindingImpl, which passes the views to the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_halloween_activity_layout. MainDialogHalloweenActivityLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogHalloweenActivityLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once; it is null when the layout has no view with the
   * matching id.
   */
  @NonNull
  public final FrameLayout flGo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogHalloweenActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGo,
      ImageView ivClose,
      TextView tvChargeTip,
      TextView tvGo,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGo = flGo;
    this.ivClose = ivClose;
    this.tvChargeTip = tvChargeTip;
    this.tvGo = tvGo;
    this.tvTip = tvTip;
  }

  @NonNull
  public static MainDialogHalloweenActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogHalloweenActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogHalloweenActivityLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_halloween_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogHalloweenActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogHalloweenActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params declared on the root in XML are not applied until the view
    // is added to a parent.
    return ViewDataBinding.<MainDialogHalloweenActivityLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_halloween_activity_layout, null, false, component);
  }

  public static MainDialogHalloweenActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogHalloweenActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is of this type only when view is the root of a
    // main_dialog_halloween_activity_layout tree.
    return (MainDialogHalloweenActivityLayoutBinding)bind(component, view, R.layout.main_dialog_halloween_activity_layout);
  }
}
