/*
 * Binding for main_activity_splash that exposes no child views; callers reach the layout only
 * through getRoot. The constructor just forwards to ViewDataBinding. The static inflate and bind
 * methods pick the parent, attach mode and binding component, then let ViewDataBinding build the
 * concrete subclass for the layout id.
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_activity_splash. MainActivitySplashBindingImpl passes them in from its bindings array.
 */
public abstract class MainActivitySplashBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false gives a root view with no layout parameters from a parent.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_activity_splash; the cast relies on the layout id
    // choosing this class.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }
}
