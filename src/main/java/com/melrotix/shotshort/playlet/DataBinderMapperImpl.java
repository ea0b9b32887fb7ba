/*
 * Maps this module's inflated layouts to their generated binding classes for Android data binding.
 * A resource layout id is first translated through LAYOUT_CODES into a local code from 1 to 18.
 * That code picks a switch branch, and the root view's tag is checked against the expected tag
 * before the matching BindingImpl is constructed. getLayoutId goes the other way, from a root tag
 * to the resource id. collectDependencies lists the mappers of other modules so the data binding
 * library can consult them as well.
 */
package com.melrotix.shotshort.playlet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.databinding.PlayletDetailVideoInfoBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletDialogAdLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletDialogAdLimitChargeLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletDialogFollowTipLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletDialogLimitChargeLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletDialogNoChanceAdLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletItemChargeMemberLayoutV2BindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletItemExitRecommendBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletItemPlayletVideoBindingImpl;
import com.melrotix.shotshort.playlet.databinding.PlayletSpeedSelectPopLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletActivityMainVodBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogExitRecommendLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogPayEpisodeBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogSelectEpisodeBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogUnlockEpisodeBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletItemChargeMemberLayoutBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletItemEpisodeRechargeBindingImpl;
import com.melrotix.shotshort.playlet.databinding.WatchplayletItemSelectEpisodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource layout id to local code. SparseIntArray.get returns 0 for an absent key, and 0
   * is never stored, so 0 means the layout does not belong to this mapper. The capacity matches
   * the 18 entries put below.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(18);

  static  {
    // Each stored code must equal the LAYOUT_ constant for the same layout, because the switch in
    // getDataBinder matches on those constants. For example, playlet_item_playlet_video stores 9,
    // which selects the LAYOUT_PLAYLETITEMPLAYLETVIDEO branch.
    LAYOUT_CODES.put(R.layout.playlet_detail_video_info, 1);
    LAYOUT_CODES.put(R.layout.playlet_dialog_ad_layout, 2);
    LAYOUT_CODES.put(R.layout.playlet_dialog_ad_limit_charge_layout, 3);
    LAYOUT_CODES.put(R.layout.playlet_dialog_follow_tip_layout, 4);
    LAYOUT_CODES.put(R.layout.playlet_dialog_limit_charge_layout, 5);
    LAYOUT_CODES.put(R.layout.playlet_dialog_no_chance_ad_layout, 6);
    LAYOUT_CODES.put(R.layout.playlet_item_charge_member_layout_v2, 7);
    LAYOUT_CODES.put(R.layout.playlet_item_exit_recommend, 8);
    LAYOUT_CODES.put(R.layout.playlet_item_playlet_video, 9);
    LAYOUT_CODES.put(R.layout.playlet_speed_select_pop_layout, 10);
    LAYOUT_CODES.put(R.layout.watchplaylet_activity_main_vod, 11);
    LAYOUT_CODES.put(R.layout.watchplaylet_dialog_exit_recommend_layout, 12);
    LAYOUT_CODES.put(R.layout.watchplaylet_dialog_pay_episode, 13);
    LAYOUT_CODES.put(R.layout.watchplaylet_dialog_select_episode, 14);
    LAYOUT_CODES.put(R.layout.watchplaylet_dialog_unlock_episode, 15);
    LAYOUT_CODES.put(R.layout.watchplaylet_item_charge_member_layout, 16);
    LAYOUT_CODES.put(R.layout.watchplaylet_item_episode_recharge, 17);
    LAYOUT_CODES.put(R.layout.watchplaylet_item_select_episode, 18);
  }

  /**
   * Local layout codes used as switch labels. Each value repeats the one stored for the same
   * layout in LAYOUT_CODES. Adding a layout means updating LAYOUT_CODES, these constants, the
   * switch and LayoutTags together.
   */
  private static final int LAYOUT_PLAYLETDETAILVIDEOINFO = 1;

  private static final int LAYOUT_PLAYLETDIALOGADLAYOUT = 2;

  private static final int LAYOUT_PLAYLETDIALOGADLIMITCHARGELAYOUT = 3;

  private static final int LAYOUT_PLAYLETDIALOGFOLLOWTIPLAYOUT = 4;

  private static final int LAYOUT_PLAYLETDIALOGLIMITCHARGELAYOUT = 5;

  private static final int LAYOUT_PLAYLETDIALOGNOCHANCEADLAYOUT = 6;

  private static final int LAYOUT_PLAYLETITEMCHARGEMEMBERLAYOUTV2 = 7;

  private static final int LAYOUT_PLAYLETITEMEXITRECOMMEND = 8;

  private static final int LAYOUT_PLAYLETITEMPLAYLETVIDEO = 9;

  private static final int LAYOUT_PLAYLETSPEEDSELECTPOPLAYOUT = 10;

  private static final int LAYOUT_WATCHPLAYLETACTIVITYMAINVOD = 11;

  private static final int LAYOUT_WATCHPLAYLETDIALOGEXITRECOMMENDLAYOUT = 12;

  private static final int LAYOUT_WATCHPLAYLETDIALOGPAYEPISODE = 13;

  private static final int LAYOUT_WATCHPLAYLETDIALOGSELECTEPISODE = 14;

  private static final int LAYOUT_WATCHPLAYLETDIALOGUNLOCKEPISODE = 15;

  private static final int LAYOUT_WATCHPLAYLETITEMCHARGEMEMBERLAYOUT = 16;

  private static final int LAYOUT_WATCHPLAYLETITEMEPISODERECHARGE = 17;

  private static final int LAYOUT_WATCHPLAYLETITEMSELECTEPISODE = 18;


  /**
   * Returns the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts. It throws when the view has no tag, or a tag that does not belong to the
   * requested layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: any id never put into LAYOUT_CODES yields 0, the test below fails, and the method
    // falls through to return null without reading the tag.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for known layouts. A missing tag makes the layout impossible to
      // confirm, so the method fails here instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PLAYLETDETAILVIDEOINFO: {
          // The tag must equal this exact string. Calling equals on the literal also means a tag
          // of any other type never matches and ends in the exception below.
          if ("layout/playlet_detail_video_info_0".equals(tag)) {
            return new PlayletDetailVideoInfoBindingImpl(component, view);
          }
          // Reaching this line means the id was recognized but the tag was wrong, so the message
          // includes the received tag to show what the view actually carried.
          throw new IllegalArgumentException("The tag for playlet_detail_video_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETDIALOGADLAYOUT: {
          if ("layout/playlet_dialog_ad_layout_0".equals(tag)) {
            return new PlayletDialogAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_dialog_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETDIALOGADLIMITCHARGELAYOUT: {
          if ("layout/playlet_dialog_ad_limit_charge_layout_0".equals(tag)) {
            return new PlayletDialogAdLimitChargeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_dialog_ad_limit_charge_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETDIALOGFOLLOWTIPLAYOUT: {
          if ("layout/playlet_dialog_follow_tip_layout_0".equals(tag)) {
            return new PlayletDialogFollowTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_dialog_follow_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETDIALOGLIMITCHARGELAYOUT: {
          if ("layout/playlet_dialog_limit_charge_layout_0".equals(tag)) {
            return new PlayletDialogLimitChargeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_dialog_limit_charge_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETDIALOGNOCHANCEADLAYOUT: {
          if ("layout/playlet_dialog_no_chance_ad_layout_0".equals(tag)) {
            return new PlayletDialogNoChanceAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_dialog_no_chance_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETITEMCHARGEMEMBERLAYOUTV2: {
          if ("layout/playlet_item_charge_member_layout_v2_0".equals(tag)) {
            return new PlayletItemChargeMemberLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_item_charge_member_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETITEMEXITRECOMMEND: {
          if ("layout/playlet_item_exit_recommend_0".equals(tag)) {
            return new PlayletItemExitRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_item_exit_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETITEMPLAYLETVIDEO: {
          if ("layout/playlet_item_playlet_video_0".equals(tag)) {
            return new PlayletItemPlayletVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_item_playlet_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLETSPEEDSELECTPOPLAYOUT: {
          if ("layout/playlet_speed_select_pop_layout_0".equals(tag)) {
            return new PlayletSpeedSelectPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlet_speed_select_pop_layout is invalid. Received: " + tag);
        }
        // Every remaining branch repeats the same pattern: one accepted tag, one binding class,
        // and otherwise an IllegalArgumentException naming the layout.
        case  LAYOUT_WATCHPLAYLETACTIVITYMAINVOD: {
          if ("layout/watchplaylet_activity_main_vod_0".equals(tag)) {
            return new WatchplayletActivityMainVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_activity_main_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLAYLETDIALOGEXITRECOMMENDLAYOUT: {
          if ("layout/watchplaylet_dialog_exit_recommend_layout_0".equals(tag)) {
            return new WatchplayletDialogExitRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_exit_recommend_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLAYLETDIALOGPAYEPISODE: {
          if ("layout/watchplaylet_dialog_pay_episode_0".equals(tag)) {
            return new WatchplayletDialogPayEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_pay_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLAYLETDIALOGSELECTEPISODE: {
          if ("layout/watchplaylet_dialog_select_episode_0".equals(tag)) {
            return new WatchplayletDialogSelectEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_select_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLAYLETDIALOGUNLOCKEPISODE: {
          if ("layout/watchplaylet_dialog_unlock_episode_0".equals(tag)) {
            return new WatchplayletDialogUnlockEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_unlock_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLAYLETITEMCHARGEMEMBERLAYOUT: {
          if ("layout/watchplaylet_item_charge_member_layout_0".equals(tag)) {
            return new WatchplayletItemChargeMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_item_charge_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLAYLETITEMEPISODERECHARGE: {
          if ("layout/watchplaylet_item_episode_recharge_0".equals(tag)) {
            return new WatchplayletItemEpisodeRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_item_episode_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLAYLETITEMSELECTEPISODE: {
          if ("layout/watchplaylet_item_select_episode_0".equals(tag)) {
            return new WatchplayletItemSelectEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_item_select_episode is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids end here, and callers get null rather than an exception for a layout this
    // mapper does not cover.
    return null;
  }

  /**
   * Overload for a binding built over several root views, in which the tag of the first view is
   * the one inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view still ends in null. A
      // known id whose first view has no tag throws above instead.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its resource layout id. 0 stands for not found, both for a
   * null tag and for a tag absent from LayoutTags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a missing key. The ternary turns that into 0 instead of unboxing
    // null, which would throw a NullPointerException.
    Integer tmpVal = LayoutTags.TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 and 2, so callers can receive null
    // here.
    String tmpVal = BrIdNames.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added below, and the list keeps them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.provider.DataBinderMapperImpl());
    result.add(new com.branono.shotshort.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the binding variable ids. Keys 0, 1 and 2 equal ALL, EPISODE and MODEL in
   * BindingVariables, so the two classes must change together. Because the map lives in a nested
   * class, it is built only when convertBrIdToString first runs.
   */
  private static class BrIdNames {
    static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(3);

    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "episode");
      BR_ID_NAMES.put(2, "model");
    }
  }

  /**
   * Maps a root tag to its layout id, the inverse of the tag checks in getDataBinder. Each tag
   * string must equal the literal in its switch branch, or getLayoutId and getDataBinder disagree
   * about a layout. The map is built lazily on first use.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(18);

    static {
      TAG_TO_LAYOUT_ID.put("layout/playlet_detail_video_info_0", R.layout.playlet_detail_video_info);
      TAG_TO_LAYOUT_ID.put("layout/playlet_dialog_ad_layout_0", R.layout.playlet_dialog_ad_layout);
      TAG_TO_LAYOUT_ID.put("layout/playlet_dialog_ad_limit_charge_layout_0", R.layout.playlet_dialog_ad_limit_charge_layout);
      TAG_TO_LAYOUT_ID.put("layout/playlet_dialog_follow_tip_layout_0", R.layout.playlet_dialog_follow_tip_layout);
      TAG_TO_LAYOUT_ID.put("layout/playlet_dialog_limit_charge_layout_0", R.layout.playlet_dialog_limit_charge_layout);
      TAG_TO_LAYOUT_ID.put("layout/playlet_dialog_no_chance_ad_layout_0", R.layout.playlet_dialog_no_chance_ad_layout);
      TAG_TO_LAYOUT_ID.put("layout/playlet_item_charge_member_layout_v2_0", R.layout.playlet_item_charge_member_layout_v2);
      TAG_TO_LAYOUT_ID.put("layout/playlet_item_exit_recommend_0", R.layout.playlet_item_exit_recommend);
      TAG_TO_LAYOUT_ID.put("layout/playlet_item_playlet_video_0", R.layout.playlet_item_playlet_video);
      TAG_TO_LAYOUT_ID.put("layout/playlet_speed_select_pop_layout_0", R.layout.playlet_speed_select_pop_layout);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_activity_main_vod_0", R.layout.watchplaylet_activity_main_vod);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_dialog_exit_recommend_layout_0", R.layout.watchplaylet_dialog_exit_recommend_layout);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_dialog_pay_episode_0", R.layout.watchplaylet_dialog_pay_episode);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_dialog_select_episode_0", R.layout.watchplaylet_dialog_select_episode);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_dialog_unlock_episode_0", R.layout.watchplaylet_dialog_unlock_episode);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_item_charge_member_layout_0", R.layout.watchplaylet_item_charge_member_layout);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_item_episode_recharge_0", R.layout.watchplaylet_item_episode_recharge);
      TAG_TO_LAYOUT_ID.put("layout/watchplaylet_item_select_episode_0", R.layout.watchplaylet_item_select_episode);
    }
  }
}
