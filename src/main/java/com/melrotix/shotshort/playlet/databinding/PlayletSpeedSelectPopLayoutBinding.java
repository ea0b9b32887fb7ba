/*
 * Exposes the single id'd view of the speed-option row, a TextView, and offers static ways to
 * obtain a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that already is the root of this layout
 * rather than inflating a new one. The concrete subclass fills speedText in its constructor.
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
 * Typed references to the views with ids in playlet_speed_select_pop_layout: one row of the speed list.
 */
public abstract class PlayletSpeedSelectPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView speedText;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed fields, and the Impl in
   * this document passes 0.
   */
  protected PlayletSpeedSelectPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedText = speedText;
  }

  @NonNull
  public static PlayletSpeedSelectPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set one still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletSpeedSelectPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayletSpeedSelectPopLayoutBinding>inflateInternal(inflater, R.layout.playlet_speed_select_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayletSpeedSelectPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayletSpeedSelectPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<PlayletSpeedSelectPopLayoutBinding>inflateInternal(inflater, R.layout.playlet_speed_select_pop_layout, null, false, component);
  }

  public static PlayletSpeedSelectPopLayoutBinding bind(@NonNull View view) {
    // Looks up no component of its own; the default one is used, as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayletSpeedSelectPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayletSpeedSelectPopLayoutBinding)bind(component, view, R.layout.playlet_speed_select_pop_layout);
  }
}
