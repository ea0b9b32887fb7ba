/*
 * Gives callers typed access to the seven views of one autoplay cell, including a playerkit
 * VideoView and the cover image it sits over. An adapter can use them to load the cover, attach
 * playback and fill the label, name and intro texts. Each inflate or bind overload ends in a
 * ViewDataBinding call on the same layout resource, and the component-less ones supply
 * DataBindingUtil.getDefaultComponent(). The subclass constructor sets all fields once.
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
 * Views of home_section_item_vertical_layout_204: one autoplay cell, video over its cover.
 */
public abstract class HomeSectionItemVerticalLayout204Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bookNameText;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.TextView introText;

  @NonNull
  public final android.widget.ImageView ivAudio;

  @NonNull
  public final android.widget.TextView labelText;

  /**
   * Unlike the other views, this one is filled from slot 0, the layout's root, rather than from an
   * id'd child.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Typed as com.bytedance.playerkit.player.playback.VideoView; this class starts no playback and
   * binds no source.
   */
  @NonNull
  public final com.bytedance.playerkit.player.playback.VideoView videoView;

  /**
   * Parameters follow field-name order, so subclasses pass slots 5, 2, 6, 4, 3, 0, 1 in that
   * sequence.
   */
  protected HomeSectionItemVerticalLayout204Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bookNameText,
      android.widget.ImageView coverImage,
      android.widget.TextView introText,
      android.widget.ImageView ivAudio,
      android.widget.TextView labelText,
      android.widget.LinearLayout rootLayout,
      com.bytedance.playerkit.player.playback.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNameText = bookNameText;
    this.coverImage = coverImage;
    this.introText = introText;
    this.ivAudio = ivAudio;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static HomeSectionItemVerticalLayout204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the cell stays detached
    // until the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionItemVerticalLayout204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionItemVerticalLayout204Binding>inflateInternal(inflater, R.layout.home_section_item_vertical_layout_204, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSectionItemVerticalLayout204Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionItemVerticalLayout204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached cell with no parent to take layout params from; the three-argument form
    // with attachToRoot false can use the parent's.
    return ViewDataBinding.<HomeSectionItemVerticalLayout204Binding>inflateInternal(inflater, R.layout.home_section_item_vertical_layout_204, null, false, component);
  }

  public static HomeSectionItemVerticalLayout204Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionItemVerticalLayout204Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind having matched the layout id to this binding class.
    return (HomeSectionItemVerticalLayout204Binding)bind(component, view, R.layout.home_section_item_vertical_layout_204);
  }
}
