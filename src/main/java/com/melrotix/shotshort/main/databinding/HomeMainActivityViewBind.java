/*
 * Gives typed access to the views of main_activity_main: the root container, the page ViewPager2,
 * rewardTopView, and four tabs, each made of a row, a check image and a label. The fields are
 * final and set once by the constructor, which receives them in a fixed order from the concrete
 * subclass. The static inflate and bind methods only choose a parent, attach mode and binding
 * component. They then hand the layout id to ViewDataBinding, which returns the concrete subclass
 * for that layout.
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_activity_main. HomeMainActivityViewBindImpl passes them in from its bindings array.
 */
public abstract class HomeMainActivityViewBind extends ViewDataBinding {
  /**
   * The root of the layout, slot 0 in the Impl's bindings array.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so any view class the layout declares fits.
   */
  @NonNull
  public final View rewardTopView;

  /**
   * The tab rows, checks and labels share the suffixes home, short, history and profile, in that
   * order. They sit in slots 3 to 6, 7 to 10 and 11 to 14.
   */
  @NonNull
  public final LinearLayout layoutTabHome;

  @NonNull
  public final LinearLayout layoutTabShort;

  @NonNull
  public final LinearLayout layoutTabHistory;

  @NonNull
  public final LinearLayout layoutTabProfile;

  @NonNull
  public final ImageView checkTabHome;

  @NonNull
  public final ImageView checkTabShort;

  @NonNull
  public final ImageView checkTabHistory;

  @NonNull
  public final ImageView checkTabProfile;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabShort;

  /**
   * Named after the view id tv_tab_histort, slot 13.
   */
  @NonNull
  public final TextView tvTabHistort;

  @NonNull
  public final TextView tvTabProfile;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected HomeMainActivityViewBind(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ViewPager2 viewPager,
      View rewardTopView,
      LinearLayout layoutTabHome,
      LinearLayout layoutTabShort,
      LinearLayout layoutTabHistory,
      LinearLayout layoutTabProfile,
      ImageView checkTabHome,
      ImageView checkTabShort,
      ImageView checkTabHistory,
      ImageView checkTabProfile,
      TextView tvTabHome,
      TextView tvTabShort,
      TextView tvTabHistort,
      TextView tvTabProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignment order mirrors the parameter list. Two same-typed arguments swapped at the
    // call site would compile and bind the wrong view.
    this.container = container;
    this.viewPager = viewPager;
    this.rewardTopView = rewardTopView;
    this.layoutTabHome = layoutTabHome;
    this.layoutTabShort = layoutTabShort;
    this.layoutTabHistory = layoutTabHistory;
    this.layoutTabProfile = layoutTabProfile;
    this.checkTabHome = checkTabHome;
    this.checkTabShort = checkTabShort;
    this.checkTabHistory = checkTabHistory;
    this.checkTabProfile = checkTabProfile;
    this.tvTabHome = tvTabHome;
    this.tvTabShort = tvTabShort;
    this.tvTabHistort = tvTabHistort;
    this.tvTabProfile = tvTabProfile;
  }

  @NonNull
  public static HomeMainActivityViewBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMainActivityViewBind inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMainActivityViewBind>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMainActivityViewBind inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMainActivityViewBind inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeMainActivityViewBind>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static HomeMainActivityViewBind bind(@NonNull View view) {
    // view must be the root of an inflated main_activity_main, since the layout id selects the
    // binding class that is cast here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMainActivityViewBind bind(@NonNull View view, @Nullable Object component) {
    return (HomeMainActivityViewBind)bind(component, view, R.layout.main_activity_main);
  }
}
