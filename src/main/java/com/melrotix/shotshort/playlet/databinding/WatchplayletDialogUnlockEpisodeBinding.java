/*
 * Holds non-null references to the twelve views of the unlock-episode dialog layout, plus static
 * factories that inflate that layout or wrap an existing view of it. No binding variable is
 * declared, so callers only read the public fields after inflation.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

public abstract class WatchplayletDialogUnlockEpisodeBinding extends ViewDataBinding {
  /**
   * Each field is final and filled once by the constructor.
   */
  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout unlockButtonRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCoilTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Stores the views in the order passed. The subclass decides which layout slot feeds each
   * parameter, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected WatchplayletDialogUnlockEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnUnlock, CheckBox checkbox, FrameLayout unlockButtonRoot,
      RelativeLayout layoutTitle, RelativeLayout rootLayout, TextView tvCoilTitle,
      TextView tvBalance, TextView tvCheck, TextView tvCoin, TextView tvCoinName, TextView tvGift,
      TextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.checkbox = checkbox;
    this.unlockButtonRoot = unlockButtonRoot;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvCoilTitle = tvCoilTitle;
    this.tvBalance = tvBalance;
    this.tvCheck = tvCheck;
    this.tvCoin = tvCoin;
    this.tvCoinName = tvCoinName;
    this.tvGift = tvGift;
    this.tvGiftName = tvGiftName;
  }

  @NonNull
  public static WatchplayletDialogUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component: the view is created
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the view gets layout params from root but is not
   * added. With true, it is added to root.
   */
  @NonNull
  public static WatchplayletDialogUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchplayletDialogUnlockEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_unlock_episode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WatchplayletDialogUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent, so layout params from a parent are not applied on this path.
    return ViewDataBinding.<WatchplayletDialogUnlockEpisodeBinding>inflateInternal(inflater, R.layout.watchplaylet_dialog_unlock_episode, null, false, component);
  }

  /**
   * The view passed in must be the root of watchplaylet_dialog_unlock_episode, because the result
   * is cast to this type.
   */
  public static WatchplayletDialogUnlockEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletDialogUnlockEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WatchplayletDialogUnlockEpisodeBinding)bind(component, view, R.layout.watchplaylet_dialog_unlock_episode);
  }
}
