/*
 * Holds typed references to a history item's views: a FrameLayout root, one ImageView and four
 * TextViews. It also provides static inflate and bind factories for home_item_history_layout.
 * Every factory reaches ViewDataBinding through the component-taking overloads, and the short
 * forms substitute DataBindingUtil.getDefaultComponent(). The fields are final and filled once
 * through the protected constructor, so a subclass must locate all six views before calling it.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public abstract class HomeItemHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Arguments are stored as given: root, image, then the first to fourth text views. Swapping two
   * TextViews here would silently swap what those fields point to.
   */
  protected HomeItemHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ImageView imageView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @NonNull
  public static HomeItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root, but the return value is still this
   * binding, not root.
   */
  @NonNull
  @Deprecated
  public static HomeItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHistoryLayoutBinding>inflateInternal(inflater, R.layout.home_item_history_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHistoryLayoutBinding>inflateInternal(inflater, R.layout.home_item_history_layout, null, false, component);
  }

  /**
   * Uses the default component and relies on the two-argument form for the cast.
   */
  public static HomeItemHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemHistoryLayoutBinding)bind(component, view, R.layout.home_item_history_layout);
  }
}
