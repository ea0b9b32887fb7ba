/*
 * Typed entry points for the short_item_video layout: inflate builds the view tree through data
 * binding and returns the generated subclass, and bind wraps a tree that is already inflated. The
 * layout maps no views by id and declares no variables, so the binding holds only its root.
 */
package com.melrotix.shotshort.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.shorts.R;

/**
 * Binding of short_item_video, one page of the feed; the holder finds its video_view by id itself.
 */
public abstract class ShortItemVideoBinding extends ViewDataBinding {
  protected ShortItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShortItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil holds, which may be null.
    return ViewDataBinding.<ShortItemVideoBinding>inflateInternal(inflater, R.layout.short_item_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are ignored and the caller must attach the view
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root inflated from short_item_video.
   */
  public static ShortItemVideoBinding bind(@NonNull View view) {
    return (ShortItemVideoBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.short_item_video);
  }
}
