/*
 * Holds ten views of home_fragment_discover as final fields set once in the constructor, ready for
 * the owner to read after inflation. The four inflate overloads end in inflateInternal with
 * R.layout.home_fragment_discover. bind wraps a view whose tree was already inflated from that
 * layout. The shorter overloads forward DataBindingUtil.getDefaultComponent(), so only the
 * deprecated forms call inflateInternal or bind directly.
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
 * Views of home_fragment_discover: the sectioned feed in its refresh layout, the loading skeleton and the continue-watching bar.
 */
public abstract class HomeFragmentDiscoverBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, and the subclass casts slot 5 to this type. The layout's
   * cl_last_read must stay a LinearLayout, or the cast fails.
   */
  @NonNull
  public final android.widget.LinearLayout clLastRead;

  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Mapped from slot 2. The RecyclerView in slot 3 follows it in layout order.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * A plain View with no narrower type, mapped from slot 1.
   */
  @NonNull
  public final android.view.View statusView;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvLastWatch;

  @NonNull
  public final android.widget.TextView tvWatch;

  /**
   * Takes ten view arguments in field-name order, and the subclass must pass them in exactly this
   * order. Several neighbours share a type, so a swap would still compile.
   */
  protected HomeFragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clLastRead,
      android.widget.FrameLayout frameContainer,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivCover,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.view.View statusView,
      android.widget.TextView tvBookName,
      android.widget.TextView tvLastWatch,
      android.widget.TextView tvWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLastRead = clLastRead;
    this.frameContainer = frameContainer;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tvBookName = tvBookName;
    this.tvLastWatch = tvLastWatch;
    this.tvWatch = tvWatch;
  }

  @NonNull
  public static HomeFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root goes under root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentDiscoverBinding>inflateInternal(inflater, R.layout.home_fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentDiscoverBinding>inflateInternal(inflater, R.layout.home_fragment_discover, null, false, component);
  }

  public static HomeFragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentDiscoverBinding)bind(component, view, R.layout.home_fragment_discover);
  }
}
