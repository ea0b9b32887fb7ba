/*
 * Gives typed access to the views of `R.layout.home_activity_join_club_item_layout`: two images, a
 * divider view, a title and a subtitle, plus a `ShapeBlurView` from the common module. Its static
 * factories inflate that layout or wrap an inflated root, passing the default binding component
 * unless one is supplied. `HomeActivityJoinClubItemLayoutBindingImpl` fills the fields through the
 * protected constructor.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.common.view.blurview.ShapeBlurView;
import com.melrotix.shotshort.home.R;

public abstract class HomeActivityJoinClubItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemBg;

  /**
   * Typed as `ShapeBlurView`, so its cast in the subclass fails unless the layout's view with the
   * matching id is that class.
   */
  @NonNull
  public final ShapeBlurView mask;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The view arguments are stored unchanged, and their order must match the subclass's call;
   * `_localFieldCount` is 0 there because nothing observable is tracked.
   */
  protected HomeActivityJoinClubItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemBg, ShapeBlurView mask, ImageView rightIcon,
      View topLine, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.mask = mask;
    this.rightIcon = rightIcon;
    this.topLine = topLine;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static HomeActivityJoinClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * `root` supplies layout parameters, and `attachToRoot` true adds the inflated tree to it, as
   * with `LayoutInflater`.
   */
  @NonNull
  public static HomeActivityJoinClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityJoinClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-taking inflate overloads end here with this item layout's resource id.
    return ViewDataBinding.<HomeActivityJoinClubItemLayoutBinding>inflateInternal(inflater, R.layout.home_activity_join_club_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeActivityJoinClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityJoinClubItemLayoutBinding>inflateInternal(inflater, R.layout.home_activity_join_club_item_layout, null, false, component);
  }

  /**
   * Wraps an already inflated item view with the default component; `view` should be the layout's
   * root.
   */
  public static HomeActivityJoinClubItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityJoinClubItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeActivityJoinClubItemLayoutBinding)bind(component, view, R.layout.home_activity_join_club_item_layout);
  }
}
