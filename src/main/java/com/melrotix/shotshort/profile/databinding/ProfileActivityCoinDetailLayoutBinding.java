/*
 * Exposes the five id'd views of the coin detail screen: two LinearLayouts, a RecyclerView and two
 * TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * and those lacking a component use DataBindingUtil.getDefaultComponent(). bind wraps a view that
 * is already this layout's root. The final fields are set once by the subclass constructor, and
 * callers change the views through them directly, since the layout has no variables.
 */
package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_activity_coin_detail_layout layout.
 */
public abstract class ProfileActivityCoinDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llThisMonth;

  /**
   * Needs a layout manager and an adapter from the caller before it shows rows.
   */
  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvThisMonth;

  /**
   * Parameters come in field-name order (llMore, llThisMonth, ry, tvMore, tvThisMonth); the
   * subclass picks its array slots to fit.
   */
  protected ProfileActivityCoinDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMore, LinearLayout llThisMonth, RecyclerView ry, TextView tvMore, TextView tvThisMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.llThisMonth = llThisMonth;
    this.ry = ry;
    this.tvMore = tvMore;
    this.tvThisMonth = tvThisMonth;
  }

  @NonNull
  public static ProfileActivityCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent so its layout params apply even when the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityCoinDetailLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_coin_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityCoinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent; the caller must attach it, for example with setContentView.
    return ViewDataBinding.<ProfileActivityCoinDetailLayoutBinding>inflateInternal(inflater, R.layout.profile_activity_coin_detail_layout, null, false, component);
  }

  public static ProfileActivityCoinDetailLayoutBinding bind(@NonNull View view) {
    // Returns a binding for an existing root instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityCoinDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileActivityCoinDetailLayoutBinding)bind(component, view, R.layout.profile_activity_coin_detail_layout);
  }
}
