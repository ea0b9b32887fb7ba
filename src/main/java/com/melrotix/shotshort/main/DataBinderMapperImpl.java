/*
 * Maps this module's layout resource ids to their binding classes. A static table turns each
 * R.layout id into a local index from 1 to 14, and getDataBinder switches on that index, checks
 * the root view's tag against the expected layout tag, then builds the matching binding.
 * getLayoutId runs the reverse lookup from tag string to R.layout id, and collectDependencies
 * lists the mappers of other packages whose layouts this one does not cover.
 */
package com.melrotix.shotshort.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.databinding.HomeMainActivityViewBindImpl;
import com.melrotix.shotshort.main.databinding.MainActivitySplashBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogCheckTaskLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogCountDownChargeLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogEpisodeRecommendLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogHalloweenActivityLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogMultiProductChargeLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogPrivacyConfirmBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogShareRecommendLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogSubscribeCoinLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogSubscribeMemberLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogTaskDetailLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainDialogTaskTipLayoutBindingImpl;
import com.melrotix.shotshort.main.databinding.MainEpisodeItemRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout this mapper does not know; the numeric order of these values is independent
   * of the order of the cases below.
   */
  private static final int LAYOUT_MAIN_ACTIVITY_MAIN = 1;

  private static final int LAYOUT_MAIN_ACTIVITY_SPLASH = 2;

  private static final int LAYOUT_MAIN_DIALOG_CHECK_TASK = 3;

  private static final int LAYOUT_MAIN_DIALOG_COUNT_DOWN_CHARGE = 4;

  private static final int LAYOUT_MAIN_DIALOG_EPISODE_RECOMMEND = 5;

  private static final int LAYOUT_MAIN_DIALOG_MULTI_PRODUCT_CHARGE = 6;

  private static final int LAYOUT_MAIN_DIALOG_PRIVACY_CONFIRM = 7;

  private static final int LAYOUT_MAIN_DIALOG_SUBSCRIBE_COIN = 8;

  private static final int LAYOUT_MAIN_DIALOG_SUBSCRIBE_MEMBER = 9;

  private static final int LAYOUT_MAIN_DIALOG_TASK_DETAIL = 10;

  private static final int LAYOUT_MAIN_DIALOG_TASK_TIP = 11;

  private static final int LAYOUT_MAIN_EPISODE_ITEM_RECOMMEND = 12;

  private static final int LAYOUT_MAIN_DIALOG_HALLOWEEN_ACTIVITY = 13;

  private static final int LAYOUT_MAIN_DIALOG_SHARE_RECOMMEND = 14;

  /**
   * The capacity of 14 matches the number of entries put below.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(14);

  static {
    // Each R.layout id is keyed to its local index; a layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup, since without a case getDataBinder
    // falls out of the switch and returns null.
    LAYOUT_ID_MAP.put(R.layout.main_activity_main, LAYOUT_MAIN_ACTIVITY_MAIN);
    LAYOUT_ID_MAP.put(R.layout.main_activity_splash, LAYOUT_MAIN_ACTIVITY_SPLASH);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_check_task_layout, LAYOUT_MAIN_DIALOG_CHECK_TASK);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_count_down_charge_layout, LAYOUT_MAIN_DIALOG_COUNT_DOWN_CHARGE);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_episode_recommend_layout, LAYOUT_MAIN_DIALOG_EPISODE_RECOMMEND);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_multi_product_charge_layout, LAYOUT_MAIN_DIALOG_MULTI_PRODUCT_CHARGE);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_privacy_confirm, LAYOUT_MAIN_DIALOG_PRIVACY_CONFIRM);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_subscribe_coin_layout, LAYOUT_MAIN_DIALOG_SUBSCRIBE_COIN);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_subscribe_member_layout, LAYOUT_MAIN_DIALOG_SUBSCRIBE_MEMBER);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_task_detail_layout, LAYOUT_MAIN_DIALOG_TASK_DETAIL);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_task_tip_layout, LAYOUT_MAIN_DIALOG_TASK_TIP);
    LAYOUT_ID_MAP.put(R.layout.main_episode_item_recommend, LAYOUT_MAIN_EPISODE_ITEM_RECOMMEND);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_halloween_activity_layout, LAYOUT_MAIN_DIALOG_HALLOWEEN_ACTIVITY);
    LAYOUT_ID_MAP.put(R.layout.main_dialog_share_recommend_layout, LAYOUT_MAIN_DIALOG_SHARE_RECOMMEND);
  }

  /**
   * Returns the mappers of the base adapters library and of four other packages, sized for those
   * five, so layouts they own can be bound through the same lookup; this class never consults them
   * in its own methods.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.provider.DataBinderMapperImpl());
    result.add(new com.branono.shotshort.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, a layoutId of
   * R.layout.main_dialog_task_tip_layout yields local index 11, the view's tag must then equal
   * "layout/main_dialog_task_tip_layout_0", and a MainDialogTaskTipLayoutBindingImpl is returned;
   * any other tag throws IllegalArgumentException naming the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, which skips straight to the null return.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a view without one is rejected with a
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so none falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_MAIN_ACTIVITY_MAIN: {
          // The tag is compared with equals against a String literal, so a tag of another type,
          // such as an Integer, never matches and leads to the exception.
          if("layout/main_activity_main_0".equals(tag)) {
            // HomeMainActivityViewBindImpl is the binding built for main_activity_main even though
            // its name differs from the layout name.
            return new HomeMainActivityViewBindImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_ACTIVITY_SPLASH: {
          if("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_CHECK_TASK: {
          if("layout/main_dialog_check_task_layout_0".equals(tag)) {
            return new MainDialogCheckTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_check_task_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_COUNT_DOWN_CHARGE: {
          if("layout/main_dialog_count_down_charge_layout_0".equals(tag)) {
            return new MainDialogCountDownChargeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_count_down_charge_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_EPISODE_RECOMMEND: {
          if("layout/main_dialog_episode_recommend_layout_0".equals(tag)) {
            return new MainDialogEpisodeRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_episode_recommend_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_MULTI_PRODUCT_CHARGE: {
          if("layout/main_dialog_multi_product_charge_layout_0".equals(tag)) {
            return new MainDialogMultiProductChargeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_multi_product_charge_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_PRIVACY_CONFIRM: {
          if("layout/main_dialog_privacy_confirm_0".equals(tag)) {
            return new MainDialogPrivacyConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_privacy_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_SUBSCRIBE_COIN: {
          if("layout/main_dialog_subscribe_coin_layout_0".equals(tag)) {
            return new MainDialogSubscribeCoinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_subscribe_coin_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_SUBSCRIBE_MEMBER: {
          if("layout/main_dialog_subscribe_member_layout_0".equals(tag)) {
            return new MainDialogSubscribeMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_subscribe_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_TASK_DETAIL: {
          if("layout/main_dialog_task_detail_layout_0".equals(tag)) {
            return new MainDialogTaskDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_task_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_TASK_TIP: {
          if("layout/main_dialog_task_tip_layout_0".equals(tag)) {
            return new MainDialogTaskTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_task_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_EPISODE_ITEM_RECOMMEND: {
          if("layout/main_episode_item_recommend_0".equals(tag)) {
            return new MainEpisodeItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_episode_item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_HALLOWEEN_ACTIVITY: {
          if("layout/main_dialog_halloween_activity_layout_0".equals(tag)) {
            return new MainDialogHalloweenActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_halloween_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DIALOG_SHARE_RECOMMEND: {
          if("layout/main_dialog_share_recommend_layout_0".equals(tag)) {
            return new MainDialogShareRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_share_recommend_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from the table, and for a known index that has no case in the
    // switch.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null, a known layout whose first view lacks
   * a tag throws RuntimeException, and every other path also ends in null, so no binding is built
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id; a null tag or one not in
   * InnerLayoutIdLookup gives 0, the same not-found value LAYOUT_ID_MAP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing makes a missing key return 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name; only 0 is registered, so every other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the JVM fills the table only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against, so each entry here pairs with
   * one case there; the capacity of 14 covers the 14 entries, and the map is filled on the first
   * getLayoutId call that reaches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_splash_0", R.layout.main_activity_splash);
      sKeys.put("layout/main_dialog_check_task_layout_0", R.layout.main_dialog_check_task_layout);
      sKeys.put("layout/main_dialog_count_down_charge_layout_0", R.layout.main_dialog_count_down_charge_layout);
      sKeys.put("layout/main_dialog_episode_recommend_layout_0", R.layout.main_dialog_episode_recommend_layout);
      sKeys.put("layout/main_dialog_multi_product_charge_layout_0", R.layout.main_dialog_multi_product_charge_layout);
      sKeys.put("layout/main_dialog_privacy_confirm_0", R.layout.main_dialog_privacy_confirm);
      sKeys.put("layout/main_dialog_subscribe_coin_layout_0", R.layout.main_dialog_subscribe_coin_layout);
      sKeys.put("layout/main_dialog_subscribe_member_layout_0", R.layout.main_dialog_subscribe_member_layout);
      sKeys.put("layout/main_dialog_task_detail_layout_0", R.layout.main_dialog_task_detail_layout);
      sKeys.put("layout/main_dialog_task_tip_layout_0", R.layout.main_dialog_task_tip_layout);
      sKeys.put("layout/main_episode_item_recommend_0", R.layout.main_episode_item_recommend);
      sKeys.put("layout/main_dialog_halloween_activity_layout_0", R.layout.main_dialog_halloween_activity_layout);
      sKeys.put("layout/main_dialog_share_recommend_layout_0", R.layout.main_dialog_share_recommend_layout);
    }
  }
}
