/*
 * Declares the typed binding for the select-episode item layout. It holds four view handles filled
 * by the subclass constructor, a bindable episode item, and factories that inflate or bind that
 * layout. Each factory that takes no component passes DataBindingUtil's default component to the
 * deprecated overload. That overload hands the layout id to ViewDataBinding, which builds the
 * concrete binding. Storing the item and scheduling a rebind is left to the subclass through
 * setEpisodeItem.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean;
import com.melrotix.shotshort.playlet.R;

public abstract class WatchplayletItemSelectEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView unlockImage;

  @NonNull
  public final TextView tv;

  /**
   * Read by the subclass's binding pass and null until setEpisodeItem is called.
   */
  @Bindable
  protected EpisodeItemBean episodeItem;

  protected WatchplayletItemSelectEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView lockImage, ImageView imgPlay, ImageView unlockImage,
      TextView tv) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // WatchplayletItemSelectEpisodeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lockImage = lockImage;
    this.imgPlay = imgPlay;
    this.unlockImage = unlockImage;
    this.tv = tv;
  }

  public abstract void setEpisodeItem(@Nullable EpisodeItemBean episodeItem);

  @Nullable
  public EpisodeItemBean getEpisodeItem() {
    return episodeItem;
  }

  @NonNull
  public static WatchplayletItemSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatchplayletItemSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root may be null. When it is given, attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WatchplayletItemSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchplayletItemSelectEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_item_select_episode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WatchplayletItemSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<WatchplayletItemSelectEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_item_select_episode, null, false, component);
  }

  public static WatchplayletItemSelectEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletItemSelectEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the watchplaylet_item_select_episode layout for the generic
    // bind to return this binding type and the cast to hold.
    return (WatchplayletItemSelectEpisodeBinding)bind(component, view, R.layout.watchplaylet_item_select_episode);
  }
}
