/*
 * Maps this module's twelve layouts to their view-binding classes, and maps the tags stored on
 * inflated root views back to layout ids. getDataBinder first turns the R.layout id into a small
 * local number with INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view carries the
 * expected "layout/<name>_0" tag before it constructs the matching Impl class. getLayoutId goes
 * the other way through InnerLayoutIdLookup. Adding a layout needs four edits kept in step: a
 * LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an InnerLayoutIdLookup
 * entry.
 */
package com.branono.shotshort.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.databinding.AccountFragmentOpenNotificationDialogBindingImpl;
import com.branono.shotshort.common.databinding.CommonBannerItemCoinMonthCardLayoutBindingImpl;
import com.branono.shotshort.common.databinding.CommonDialogBindingImpl;
import com.branono.shotshort.common.databinding.CommonDialogCancelOrConfirmBindingImpl;
import com.branono.shotshort.common.databinding.CommonDisableNotificationTipLayoutBindingImpl;
import com.branono.shotshort.common.databinding.CommonRewardCustomToastLayoutBindingImpl;
import com.branono.shotshort.common.databinding.CommonSubscribeBannerItemLayoutBindingImpl;
import com.branono.shotshort.common.databinding.CommonWebActivityBindingImpl;
import com.branono.shotshort.common.databinding.DialogGestureGuidanceBindingImpl;
import com.branono.shotshort.common.databinding.DialogRateStarsBindingImpl;
import com.branono.shotshort.common.databinding.DialogTaskLimitTipsLayoutBindingImpl;
import com.branono.shotshort.common.databinding.LoadingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once in static initializers, so an
 * instance can be created freely and used from any thread after class loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 12 with no gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_ACCOUNTFRAGMENTOPENNOTIFICATIONDIALOG = 1;

  private static final int LAYOUT_COMMONBANNERITEMCOINMONTHCARDLAYOUT = 2;

  private static final int LAYOUT_COMMONDIALOG = 3;

  private static final int LAYOUT_COMMONDIALOGCANCELORCONFIRM = 4;

  private static final int LAYOUT_COMMONDISABLENOTIFICATIONTIPLAYOUT = 5;

  private static final int LAYOUT_COMMONREWARDCUSTOMTOASTLAYOUT = 6;

  private static final int LAYOUT_COMMONSUBSCRIBEBANNERITEMLAYOUT = 7;

  private static final int LAYOUT_COMMONWEBACTIVITY = 8;

  private static final int LAYOUT_DIALOGGESTUREGUIDANCE = 9;

  private static final int LAYOUT_DIALOGRATESTARS = 10;

  private static final int LAYOUT_DIALOGTASKLIMITTIPSLAYOUT = 11;

  private static final int LAYOUT_LOADINGDIALOG = 12;

  /**
   * Keyed by the real R.layout id, whose value is not known until resources are built, and valued
   * by the compact local id that the switch in getDataBinder dispatches on. The initial capacity
   * of 12 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_open_notification_dialog, LAYOUT_ACCOUNTFRAGMENTOPENNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_banner_item_coin_month_card_layout, LAYOUT_COMMONBANNERITEMCOINMONTHCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_cancel_or_confirm, LAYOUT_COMMONDIALOGCANCELORCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_disable_notification_tip_layout, LAYOUT_COMMONDISABLENOTIFICATIONTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_reward_custom_toast_layout, LAYOUT_COMMONREWARDCUSTOMTOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_subscribe_banner_item_layout, LAYOUT_COMMONSUBSCRIBEBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_web_activity, LAYOUT_COMMONWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gesture_guidance, LAYOUT_DIALOGGESTUREGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_stars, LAYOUT_DIALOGRATESTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_limit_tips_layout, LAYOUT_DIALOGTASKLIMITTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.dialog_rate_stars yields 10, while a layout from another module yields
    // the default 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked once, before the switch, because every case compares against it. A view
      // inflated some other way, with no tag, fails here with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag of its own layout. For example, a
      // dialog_rate_stars view tagged "layout/common_dialog_0" throws an IllegalArgumentException
      // that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTFRAGMENTOPENNOTIFICATIONDIALOG: {
          if ("layout/account_fragment_open_notification_dialog_0".equals(tag)) {
            return new AccountFragmentOpenNotificationDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_open_notification_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBANNERITEMCOINMONTHCARDLAYOUT: {
          if ("layout/common_banner_item_coin_month_card_layout_0".equals(tag)) {
            return new CommonBannerItemCoinMonthCardLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_banner_item_coin_month_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOG: {
          if ("layout/common_dialog_0".equals(tag)) {
            return new CommonDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGCANCELORCONFIRM: {
          if ("layout/common_dialog_cancel_or_confirm_0".equals(tag)) {
            return new CommonDialogCancelOrConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_cancel_or_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDISABLENOTIFICATIONTIPLAYOUT: {
          if ("layout/common_disable_notification_tip_layout_0".equals(tag)) {
            return new CommonDisableNotificationTipLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_disable_notification_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREWARDCUSTOMTOASTLAYOUT: {
          if ("layout/common_reward_custom_toast_layout_0".equals(tag)) {
            return new CommonRewardCustomToastLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_reward_custom_toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSUBSCRIBEBANNERITEMLAYOUT: {
          if ("layout/common_subscribe_banner_item_layout_0".equals(tag)) {
            return new CommonSubscribeBannerItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_subscribe_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONWEBACTIVITY: {
          if ("layout/common_web_activity_0".equals(tag)) {
            return new CommonWebActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGESTUREGUIDANCE: {
          if ("layout/dialog_gesture_guidance_0".equals(tag)) {
            return new DialogGestureGuidanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gesture_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATESTARS: {
          if ("layout/dialog_rate_stars_0".equals(tag)) {
            return new DialogRateStarsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_stars is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKLIMITTIPSLAYOUT: {
          if ("layout/dialog_task_limit_tips_layout_0".equals(tag)) {
            return new DialogTaskLimitTipsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_limit_tips_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDIALOG: {
          if ("layout/loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested holder, so the id-to-name table is built only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily on first use by getLayoutId. Its keys must match, character for character, the
   * string literals compared in getDataBinder, or a tag lookup would return 0 for a layout that
   * getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/account_fragment_open_notification_dialog_0", R.layout.account_fragment_open_notification_dialog);
      sKeys.put("layout/common_banner_item_coin_month_card_layout_0", R.layout.common_banner_item_coin_month_card_layout);
      sKeys.put("layout/common_dialog_0", R.layout.common_dialog);
      sKeys.put("layout/common_dialog_cancel_or_confirm_0", R.layout.common_dialog_cancel_or_confirm);
      sKeys.put("layout/common_disable_notification_tip_layout_0", R.layout.common_disable_notification_tip_layout);
      sKeys.put("layout/common_reward_custom_toast_layout_0", R.layout.common_reward_custom_toast_layout);
      sKeys.put("layout/common_subscribe_banner_item_layout_0", R.layout.common_subscribe_banner_item_layout);
      sKeys.put("layout/common_web_activity_0", R.layout.common_web_activity);
      sKeys.put("layout/dialog_gesture_guidance_0", R.layout.dialog_gesture_guidance);
      sKeys.put("layout/dialog_rate_stars_0", R.layout.dialog_rate_stars);
      sKeys.put("layout/dialog_task_limit_tips_layout_0", R.layout.dialog_task_limit_tips_layout);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
    }
  }
}
