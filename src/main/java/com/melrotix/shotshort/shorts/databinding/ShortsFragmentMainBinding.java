/*
 * Typed binding for shorts_fragment_main, giving direct references to the root FrameLayout and the
 * ShortsVideoSceneView. The generated subclass fills both fields in its constructor from the
 * mapped view array, so they are set before any caller sees the binding and never change
 * afterwards.
 */
package com.melrotix.shotshort.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.melrotix.shotshort.recommend.widget.ShortsVideoSceneView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.shorts.R;

/**
 * Binding of shorts_fragment_main: the root frame and the feed's scene view.
 */
public abstract class ShortsFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShortsVideoSceneView shortVideoSceneView;

  /**
   * Order matters: the subclass passes index 0 as rootLayout and index 1 as shortVideoSceneView.
   */
  protected ShortsFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ShortsVideoSceneView shortVideoSceneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shortVideoSceneView = shortVideoSceneView;
  }

  @NonNull
  public static ShortsFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which may be null.
    return ViewDataBinding.<ShortsFragmentMainBinding>inflateInternal(inflater, R.layout.shorts_fragment_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are dropped and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root inflated from shorts_fragment_main.
   */
  public static ShortsFragmentMainBinding bind(@NonNull View view) {
    return (ShortsFragmentMainBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shorts_fragment_main);
  }
}
