/*
 * Gives typed access to the three id'd views of the history item layout, one ImageView and two
 * TextViews. The binding is built through inflate or bind on R.layout.profile_history_item_layout.
 * Overloads without a component take DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those call inflateInternal for a new tree or ViewDataBinding.bind for an
 * existing one.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_history_item_layout layout.
 */
public abstract class ProfileHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order (ivCover, tvEpisode, tvTitle), and the values are stored
   * once in final fields.
   */
  protected ProfileHistoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvEpisode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvEpisode = tvEpisode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ProfileHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies that parent's layout parameters to the root
    // without adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.profile_history_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root gets no layout parameters from a container.
    return ViewDataBinding.<ProfileHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.profile_history_item_layout, null, false, component);
  }

  public static ProfileHistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id.
    return (ProfileHistoryItemLayoutBinding)bind(component, view, R.layout.profile_history_item_layout);
  }
}
