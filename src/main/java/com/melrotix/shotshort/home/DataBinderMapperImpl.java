/*
 * Turns layout resource ids and root-view tags into the binding classes for this module's screens,
 * list items, dialogs and toasts. getDataBinder works in three steps. LAYOUT_CODES maps a layout
 * id to a local code from 1 to 66. A switch on that code checks the root view's tag string. The
 * matching binding class is then built over the view. getLayoutId goes the other way, from a tag
 * string back to a layout id, through the InnerLayoutIdLookup map. Layouts not handled here give
 * null or 0, and collectDependencies returns the five other mappers a caller can ask next. The
 * constants, both tables and the switch have to be kept in step by hand.
 */
package com.melrotix.shotshort.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.databinding.ConnectActivityViewBindImpl;
import com.melrotix.shotshort.home.databinding.HomeActivityHistoryLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeDialogRemindIntroLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeDialogRemindPlayLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeFragmentDiscoverBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeFragmentLibraryBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeFragmentMainBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeFragmentRankListFragmentBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeFragmentRewardBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemBannerBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemConnectLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemGridLayout102BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHistoryLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout105BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout203BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout205BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout206BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalScrollLayout101BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalScrollLayout104BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalWatchRecordLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemLikeLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemRankListBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemRecommendLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemVerticalLayout103BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemVerticalLayout207BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeMylistCollectionItemLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardCheckInDialogLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardCustomToastLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardSectionCheckInLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardSectionTaskListLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardSignExplainPopLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardSignListItemLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemAdLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemBtnLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemEpisodeLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionBannerLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionCommonHeadLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionHorizontalLayout105BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionItemLayout202BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionItemVerticalLayout204BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionLayout101BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionLayout203BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionLayout205BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionLayout206BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionLayout207BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageEmptyBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeDiscoverSectionSearchLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeHistoryTrailerItemLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeHistoryTrailerLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout208BindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionHeadLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionHistoryLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutItemSimilarDtaBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutMostPopularItemBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutPopularSearchesItemBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutSearchAssociateItemBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSearchSectionLayoutSearchResultItemBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeSectionLayout208BindingImpl;
import com.melrotix.shotshort.home.databinding.ActivitySalesPromotionBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeJoinClubToastLayoutBindingImpl;
import com.melrotix.shotshort.home.databinding.HomeJoinClubErrorToastLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only state is the static tables, filled once when their classes load. No method writes to
 * them afterwards, so one instance can be called any number of times with the same results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 66 with no gaps, and none is 0, because getDataBinder reads 0 from
   * LAYOUT_CODES as "layout not in this module". A new layout needs a fresh code here, a put in
   * LAYOUT_CODES, a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_HOME_ACTIVITY_HISTORY = 1;

  private static final int LAYOUT_HOME_DIALOG_REMIND_INTRO = 2;

  private static final int LAYOUT_HOME_DIALOG_REMIND_PLAY = 3;

  private static final int LAYOUT_HOME_FRAGMENT_DISCOVER = 4;

  private static final int LAYOUT_HOME_FRAGMENT_LIBRARY = 5;

  private static final int LAYOUT_HOME_FRAGMENT_MAIN = 6;

  /**
   * The layout for code 7 is home_fragment_rank_list_fragment. The constant drops the trailing
   * _FRAGMENT, but the tag and the binding class in case 7 keep the full layout name.
   */
  private static final int LAYOUT_HOME_FRAGMENT_RANK_LIST = 7;

  private static final int LAYOUT_HOME_FRAGMENT_REWARD = 8;

  private static final int LAYOUT_HOME_ITEM_BANNER = 9;

  private static final int LAYOUT_HOME_ITEM_CONNECT = 10;

  /**
   * Numbered codes such as this one carry a number that is part of the layout name. That number is
   * matched only as text inside tag strings and is never computed with.
   */
  private static final int LAYOUT_HOME_ITEM_GRID_LAYOUT102 = 11;

  private static final int LAYOUT_HOME_ITEM_HISTORY = 12;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT105 = 13;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT203 = 14;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT205 = 15;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT206 = 16;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_SCROLL_LAYOUT101 = 17;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_SCROLL_LAYOUT104 = 18;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_WATCH_RECORD = 19;

  private static final int LAYOUT_HOME_ITEM_LIKE = 20;

  private static final int LAYOUT_HOME_ITEM_RANK_LIST = 21;

  private static final int LAYOUT_HOME_ITEM_RECOMMEND = 22;

  private static final int LAYOUT_HOME_ITEM_VERTICAL_LAYOUT103 = 23;

  private static final int LAYOUT_HOME_ITEM_VERTICAL_LAYOUT207 = 24;

  /**
   * Code 25 follows the layout name home_layout_connection. Its binding class,
   * ConnectActivityViewBindImpl, is the only one here whose name does not follow its layout's
   * name.
   */
  private static final int LAYOUT_HOME_LAYOUT_CONNECTION = 25;

  private static final int LAYOUT_HOME_MYLIST_COLLECTION_ITEM = 26;

  private static final int LAYOUT_HOME_REWARD_CHECK_IN_DIALOG = 27;

  private static final int LAYOUT_HOME_REWARD_CUSTOM_TOAST = 28;

  private static final int LAYOUT_HOME_REWARD_SECTION_CHECK_IN = 29;

  private static final int LAYOUT_HOME_REWARD_SECTION_TASK_LIST = 30;

  private static final int LAYOUT_HOME_REWARD_SIGN_EXPLAIN_POP = 31;

  private static final int LAYOUT_HOME_REWARD_SIGN_LIST_ITEM = 32;

  private static final int LAYOUT_HOME_REWARD_TASK_LIST_ITEM_AD = 33;

  private static final int LAYOUT_HOME_REWARD_TASK_LIST_ITEM_BTN = 34;

  private static final int LAYOUT_HOME_REWARD_TASK_LIST_ITEM_EPISODE = 35;

  private static final int LAYOUT_HOME_REWARD_TASK_LIST_ITEM = 36;

  private static final int LAYOUT_HOME_SECTION_BANNER = 37;

  private static final int LAYOUT_HOME_SECTION_COMMON_HEAD = 38;

  private static final int LAYOUT_HOME_SECTION_HORIZONTAL_LAYOUT105 = 39;

  private static final int LAYOUT_HOME_SECTION_ITEM_LAYOUT202 = 40;

  private static final int LAYOUT_HOME_SECTION_ITEM_VERTICAL_LAYOUT204 = 41;

  /**
   * Code 42 is the unnumbered section layout. Codes 43 to 47 and 63 are separate numbered section
   * layouts, each with its own tag and binding class.
   */
  private static final int LAYOUT_HOME_SECTION_LAYOUT = 42;

  private static final int LAYOUT_HOME_SECTION_LAYOUT101 = 43;

  private static final int LAYOUT_HOME_SECTION_LAYOUT203 = 44;

  private static final int LAYOUT_HOME_SECTION_LAYOUT205 = 45;

  private static final int LAYOUT_HOME_SECTION_LAYOUT206 = 46;

  private static final int LAYOUT_HOME_SECTION_LAYOUT207 = 47;

  /**
   * Codes 48 to 66 keep the same order in both static tables and in the switch, which makes a
   * missing entry easy to spot when comparing them side by side.
   */
  private static final int LAYOUT_HOME_ACTIVITY_SEARCH = 48;

  private static final int LAYOUT_HOME_ACTIVITY_SEARCH_PAGE = 49;

  private static final int LAYOUT_HOME_ACTIVITY_SEARCH_PAGE_EMPTY = 50;

  private static final int LAYOUT_HOME_DISCOVER_SECTION_SEARCH = 51;

  private static final int LAYOUT_HOME_HISTORY_TRAILER_ITEM = 52;

  /**
   * Codes 52 and 53 differ only by the item part of the layout name. Their tags differ the same
   * way, so each case accepts only its own tag.
   */
  private static final int LAYOUT_HOME_HISTORY_TRAILER = 53;

  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT208 = 54;

  private static final int LAYOUT_HOME_SEARCH_SECTION_HEAD = 55;

  private static final int LAYOUT_HOME_SEARCH_SECTION_HISTORY = 56;

  private static final int LAYOUT_HOME_SEARCH_SECTION = 57;

  private static final int LAYOUT_HOME_SEARCH_SECTION_ITEM_SIMILAR_DTA = 58;

  private static final int LAYOUT_HOME_SEARCH_SECTION_MOST_POPULAR_ITEM = 59;

  private static final int LAYOUT_HOME_SEARCH_SECTION_POPULAR_SEARCHES_ITEM = 60;

  private static final int LAYOUT_HOME_SEARCH_SECTION_SEARCH_ASSOCIATE_ITEM = 61;

  private static final int LAYOUT_HOME_SEARCH_SECTION_SEARCH_RESULT_ITEM = 62;

  private static final int LAYOUT_HOME_SECTION_LAYOUT208 = 63;

  /**
   * Code 64 is the only layout here without the home_ prefix, so its tag is
   * "layout/activity_sales_promotion_0".
   */
  private static final int LAYOUT_ACTIVITY_SALES_PROMOTION = 64;

  private static final int LAYOUT_HOME_JOIN_CLUB_TOAST = 65;

  /**
   * 66 is the highest code and also the initial capacity given to LAYOUT_CODES and to
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_HOME_JOIN_CLUB_ERROR_TOAST = 66;

  /**
   * Keyed by R.layout resource id, valued by local code. SparseIntArray keeps its keys sorted and
   * finds them by binary search. Its get returns 0 for an absent key, which is how getDataBinder
   * tells a foreign layout from one of the 66 handled here.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(66);

  static {
    // Runs once during class initialisation, before any method can read the table. Each of the 66
    // layouts is put exactly once, so every code from 1 to 66 has a single layout id. For example,
    // R.layout.home_item_banner is stored with value 9.
    LAYOUT_CODES.put(R.layout.home_activity_history_layout, LAYOUT_HOME_ACTIVITY_HISTORY);
    LAYOUT_CODES.put(R.layout.home_dialog_remind_intro_layout, LAYOUT_HOME_DIALOG_REMIND_INTRO);
    LAYOUT_CODES.put(R.layout.home_dialog_remind_play_layout, LAYOUT_HOME_DIALOG_REMIND_PLAY);
    LAYOUT_CODES.put(R.layout.home_fragment_discover, LAYOUT_HOME_FRAGMENT_DISCOVER);
    LAYOUT_CODES.put(R.layout.home_fragment_library, LAYOUT_HOME_FRAGMENT_LIBRARY);
    LAYOUT_CODES.put(R.layout.home_fragment_main, LAYOUT_HOME_FRAGMENT_MAIN);
    LAYOUT_CODES.put(R.layout.home_fragment_rank_list_fragment, LAYOUT_HOME_FRAGMENT_RANK_LIST);
    LAYOUT_CODES.put(R.layout.home_fragment_reward, LAYOUT_HOME_FRAGMENT_REWARD);
    LAYOUT_CODES.put(R.layout.home_item_banner, LAYOUT_HOME_ITEM_BANNER);
    LAYOUT_CODES.put(R.layout.home_item_connect_layout, LAYOUT_HOME_ITEM_CONNECT);
    LAYOUT_CODES.put(R.layout.home_item_grid_layout102, LAYOUT_HOME_ITEM_GRID_LAYOUT102);
    LAYOUT_CODES.put(R.layout.home_item_history_layout, LAYOUT_HOME_ITEM_HISTORY);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_layout105, LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT105);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_layout_203, LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT203);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_layout_205, LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT205);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_layout_206, LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT206);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_scroll_layout101, LAYOUT_HOME_ITEM_HORIZONTAL_SCROLL_LAYOUT101);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_scroll_layout104, LAYOUT_HOME_ITEM_HORIZONTAL_SCROLL_LAYOUT104);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_watch_record_layout, LAYOUT_HOME_ITEM_HORIZONTAL_WATCH_RECORD);
    LAYOUT_CODES.put(R.layout.home_item_like_layout, LAYOUT_HOME_ITEM_LIKE);
    LAYOUT_CODES.put(R.layout.home_item_rank_list, LAYOUT_HOME_ITEM_RANK_LIST);
    LAYOUT_CODES.put(R.layout.home_item_recommend_layout, LAYOUT_HOME_ITEM_RECOMMEND);
    LAYOUT_CODES.put(R.layout.home_item_vertical_layout_103, LAYOUT_HOME_ITEM_VERTICAL_LAYOUT103);
    LAYOUT_CODES.put(R.layout.home_item_vertical_layout_207, LAYOUT_HOME_ITEM_VERTICAL_LAYOUT207);
    // The code for this layout is 25, and case 25 of the switch is where its binding class differs
    // in name from the layout.
    LAYOUT_CODES.put(R.layout.home_layout_connection, LAYOUT_HOME_LAYOUT_CONNECTION);
    LAYOUT_CODES.put(R.layout.home_mylist_collection_item_layout, LAYOUT_HOME_MYLIST_COLLECTION_ITEM);
    LAYOUT_CODES.put(R.layout.home_reward_check_in_dialog_layout, LAYOUT_HOME_REWARD_CHECK_IN_DIALOG);
    LAYOUT_CODES.put(R.layout.home_reward_custom_toast_layout, LAYOUT_HOME_REWARD_CUSTOM_TOAST);
    LAYOUT_CODES.put(R.layout.home_reward_section_check_in_layout, LAYOUT_HOME_REWARD_SECTION_CHECK_IN);
    LAYOUT_CODES.put(R.layout.home_reward_section_task_list_layout, LAYOUT_HOME_REWARD_SECTION_TASK_LIST);
    LAYOUT_CODES.put(R.layout.home_reward_sign_explain_pop_layout, LAYOUT_HOME_REWARD_SIGN_EXPLAIN_POP);
    LAYOUT_CODES.put(R.layout.home_reward_sign_list_item_layout, LAYOUT_HOME_REWARD_SIGN_LIST_ITEM);
    LAYOUT_CODES.put(R.layout.home_reward_task_list_item_ad_layout, LAYOUT_HOME_REWARD_TASK_LIST_ITEM_AD);
    LAYOUT_CODES.put(R.layout.home_reward_task_list_item_btn_layout, LAYOUT_HOME_REWARD_TASK_LIST_ITEM_BTN);
    LAYOUT_CODES.put(R.layout.home_reward_task_list_item_episode_layout, LAYOUT_HOME_REWARD_TASK_LIST_ITEM_EPISODE);
    LAYOUT_CODES.put(R.layout.home_reward_task_list_item_layout, LAYOUT_HOME_REWARD_TASK_LIST_ITEM);
    LAYOUT_CODES.put(R.layout.home_section_banner_layout, LAYOUT_HOME_SECTION_BANNER);
    LAYOUT_CODES.put(R.layout.home_section_common_head_layout, LAYOUT_HOME_SECTION_COMMON_HEAD);
    LAYOUT_CODES.put(R.layout.home_section_horizontal_layout105, LAYOUT_HOME_SECTION_HORIZONTAL_LAYOUT105);
    LAYOUT_CODES.put(R.layout.home_section_item_layout_202, LAYOUT_HOME_SECTION_ITEM_LAYOUT202);
    LAYOUT_CODES.put(R.layout.home_section_item_vertical_layout_204, LAYOUT_HOME_SECTION_ITEM_VERTICAL_LAYOUT204);
    LAYOUT_CODES.put(R.layout.home_section_layout, LAYOUT_HOME_SECTION_LAYOUT);
    LAYOUT_CODES.put(R.layout.home_section_layout101, LAYOUT_HOME_SECTION_LAYOUT101);
    LAYOUT_CODES.put(R.layout.home_section_layout203, LAYOUT_HOME_SECTION_LAYOUT203);
    LAYOUT_CODES.put(R.layout.home_section_layout205, LAYOUT_HOME_SECTION_LAYOUT205);
    LAYOUT_CODES.put(R.layout.home_section_layout206, LAYOUT_HOME_SECTION_LAYOUT206);
    LAYOUT_CODES.put(R.layout.home_section_layout207, LAYOUT_HOME_SECTION_LAYOUT207);
    // Entries from here match codes 48 to 66, in the same order as the constants above and the
    // switch cases below.
    LAYOUT_CODES.put(R.layout.home_activity_search_layout, LAYOUT_HOME_ACTIVITY_SEARCH);
    LAYOUT_CODES.put(R.layout.home_activity_search_layout_page, LAYOUT_HOME_ACTIVITY_SEARCH_PAGE);
    LAYOUT_CODES.put(R.layout.home_activity_search_layout_page_empty, LAYOUT_HOME_ACTIVITY_SEARCH_PAGE_EMPTY);
    LAYOUT_CODES.put(R.layout.home_discover_section_search_layout, LAYOUT_HOME_DISCOVER_SECTION_SEARCH);
    LAYOUT_CODES.put(R.layout.home_history_trailer_item_layout, LAYOUT_HOME_HISTORY_TRAILER_ITEM);
    LAYOUT_CODES.put(R.layout.home_history_trailer_layout, LAYOUT_HOME_HISTORY_TRAILER);
    LAYOUT_CODES.put(R.layout.home_item_horizontal_layout_208, LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT208);
    LAYOUT_CODES.put(R.layout.home_search_section_head_layout, LAYOUT_HOME_SEARCH_SECTION_HEAD);
    LAYOUT_CODES.put(R.layout.home_search_section_history_layout, LAYOUT_HOME_SEARCH_SECTION_HISTORY);
    LAYOUT_CODES.put(R.layout.home_search_section_layout, LAYOUT_HOME_SEARCH_SECTION);
    LAYOUT_CODES.put(R.layout.home_search_section_layout_item_similar_dta, LAYOUT_HOME_SEARCH_SECTION_ITEM_SIMILAR_DTA);
    LAYOUT_CODES.put(R.layout.home_search_section_layout_most_popular_item, LAYOUT_HOME_SEARCH_SECTION_MOST_POPULAR_ITEM);
    LAYOUT_CODES.put(R.layout.home_search_section_layout_popular_searches_item, LAYOUT_HOME_SEARCH_SECTION_POPULAR_SEARCHES_ITEM);
    LAYOUT_CODES.put(R.layout.home_search_section_layout_search_associate_item, LAYOUT_HOME_SEARCH_SECTION_SEARCH_ASSOCIATE_ITEM);
    LAYOUT_CODES.put(R.layout.home_search_section_layout_search_result_item, LAYOUT_HOME_SEARCH_SECTION_SEARCH_RESULT_ITEM);
    LAYOUT_CODES.put(R.layout.home_section_layout208, LAYOUT_HOME_SECTION_LAYOUT208);
    LAYOUT_CODES.put(R.layout.activity_sales_promotion, LAYOUT_ACTIVITY_SALES_PROMOTION);
    LAYOUT_CODES.put(R.layout.home_join_club_toast_layout, LAYOUT_HOME_JOIN_CLUB_TOAST);
    LAYOUT_CODES.put(R.layout.home_join_club_error_toast_layout, LAYOUT_HOME_JOIN_CLUB_ERROR_TOAST);
  }

  /**
   * Returns the five mappers this module depends on, so that layouts they own can also be
   * resolved. The first is the data binding library's base-adapters mapper, and the other four
   * come from other packages of the program. Each call builds a new list of new mapper instances,
   * so the caller can change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five add calls below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Added first. The other four follow in a fixed order, which the returned list keeps.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.provider.DataBinderMapperImpl());
    result.add(new com.branono.shotshort.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles layouts with a single root view. layoutId is turned into a local code, the root's tag
   * is compared with the one string expected for that layout, and a new binding over view is
   * returned. It returns null only when layoutId is not one of the 66 layouts here. A known layout
   * with a missing or wrong tag throws instead. Example: R.layout.home_fragment_main gives code 6,
   * the tag must equal "layout/home_fragment_main_0", and a HomeFragmentMainBindingImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table this is 0, not an exception.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // Every stored code is at least 1, so this branch runs for exactly the 66 handled layouts. Any
    // other id skips straight to the final return of null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so this method never
      // requires a tag on a view from a foreign layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag at all fails here with a RuntimeException, before any
      // case runs. A non-null tag with the wrong value is caught later, inside its case, with an
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case per code from 1 to 66, and each has the same shape: an exact string
      // match on the tag, then construction, otherwise a throw. Because every case either returns
      // or throws, no case falls through to the next. A code with no case would leave the switch
      // and reach the null return.
      switch(localizedLayoutId) {
        // The literal is on the left of equals, so a tag that is not a String fails the test
        // instead of throwing a ClassCastException, and the error message shows the tag's string
        // form.
        case  LAYOUT_HOME_ACTIVITY_HISTORY: {
          if ("layout/home_activity_history_layout_0".equals(tag)) {
            return new HomeActivityHistoryLayoutBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag. For example, a
          // home_fragment_main root passed with the home_activity_history_layout id produces "...
          // Received: layout/home_fragment_main_0".
          throw new IllegalArgumentException("The tag for home_activity_history_layout is invalid. Received: " + tag);
        }
        // Codes 2 and 3 are separate dialog layouts and each accepts only its own tag. Passing a
        // remind-play root with the remind-intro layout id throws here.
        case  LAYOUT_HOME_DIALOG_REMIND_INTRO: {
          if ("layout/home_dialog_remind_intro_layout_0".equals(tag)) {
            return new HomeDialogRemindIntroLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_dialog_remind_intro_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_DIALOG_REMIND_PLAY: {
          if ("layout/home_dialog_remind_play_layout_0".equals(tag)) {
            return new HomeDialogRemindPlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_dialog_remind_play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_FRAGMENT_DISCOVER: {
          if ("layout/home_fragment_discover_0".equals(tag)) {
            return new HomeFragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_FRAGMENT_LIBRARY: {
          if ("layout/home_fragment_library_0".equals(tag)) {
            return new HomeFragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_library is invalid. Received: " + tag);
        }
        // The match is whole-string and case-sensitive, so a tag with an extra prefix, different
        // letter case or a different trailing digit fails.
        case  LAYOUT_HOME_FRAGMENT_MAIN: {
          if ("layout/home_fragment_main_0".equals(tag)) {
            return new HomeFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_main is invalid. Received: " + tag);
        }
        // The tag and the binding class both use the full home_fragment_rank_list_fragment name,
        // even though the constant is shorter.
        case  LAYOUT_HOME_FRAGMENT_RANK_LIST: {
          if ("layout/home_fragment_rank_list_fragment_0".equals(tag)) {
            return new HomeFragmentRankListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_rank_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_FRAGMENT_REWARD: {
          if ("layout/home_fragment_reward_0".equals(tag)) {
            return new HomeFragmentRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_reward is invalid. Received: " + tag);
        }
        // Worked path for code 9: R.layout.home_item_banner gives 9 from LAYOUT_CODES, which
        // selects this case. The tag "layout/home_item_banner_0" passes, and a
        // HomeItemBannerBindingImpl is built over the given view with the given component.
        case  LAYOUT_HOME_ITEM_BANNER: {
          if ("layout/home_item_banner_0".equals(tag)) {
            return new HomeItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_CONNECT: {
          if ("layout/home_item_connect_layout_0".equals(tag)) {
            return new HomeItemConnectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_connect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_GRID_LAYOUT102: {
          if ("layout/home_item_grid_layout102_0".equals(tag)) {
            return new HomeItemGridLayout102BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_grid_layout102 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_HISTORY: {
          if ("layout/home_item_history_layout_0".equals(tag)) {
            return new HomeItemHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT105: {
          if ("layout/home_item_horizontal_layout105_0".equals(tag)) {
            return new HomeItemHorizontalLayout105BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_layout105 is invalid. Received: " + tag);
        }
        // Tag strings follow the exact layout file name, including whether an underscore comes
        // before the number. This case wants "layout/home_item_horizontal_layout_203_0", whereas
        // the 105 case above has no underscore.
        case  LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT203: {
          if ("layout/home_item_horizontal_layout_203_0".equals(tag)) {
            return new HomeItemHorizontalLayout203BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_layout_203 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT205: {
          if ("layout/home_item_horizontal_layout_205_0".equals(tag)) {
            return new HomeItemHorizontalLayout205BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_layout_205 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT206: {
          if ("layout/home_item_horizontal_layout_206_0".equals(tag)) {
            return new HomeItemHorizontalLayout206BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_layout_206 is invalid. Received: " + tag);
        }
        // Codes 17 and 18 differ only in the trailing number of the layout name, and their tags
        // differ the same way.
        case  LAYOUT_HOME_ITEM_HORIZONTAL_SCROLL_LAYOUT101: {
          if ("layout/home_item_horizontal_scroll_layout101_0".equals(tag)) {
            return new HomeItemHorizontalScrollLayout101BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_scroll_layout101 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_HORIZONTAL_SCROLL_LAYOUT104: {
          if ("layout/home_item_horizontal_scroll_layout104_0".equals(tag)) {
            return new HomeItemHorizontalScrollLayout104BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_scroll_layout104 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_HORIZONTAL_WATCH_RECORD: {
          if ("layout/home_item_horizontal_watch_record_layout_0".equals(tag)) {
            return new HomeItemHorizontalWatchRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_watch_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_LIKE: {
          if ("layout/home_item_like_layout_0".equals(tag)) {
            return new HomeItemLikeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_like_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_RANK_LIST: {
          if ("layout/home_item_rank_list_0".equals(tag)) {
            return new HomeItemRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_RECOMMEND: {
          if ("layout/home_item_recommend_layout_0".equals(tag)) {
            return new HomeItemRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommend_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_VERTICAL_LAYOUT103: {
          if ("layout/home_item_vertical_layout_103_0".equals(tag)) {
            return new HomeItemVerticalLayout103BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_vertical_layout_103 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEM_VERTICAL_LAYOUT207: {
          if ("layout/home_item_vertical_layout_207_0".equals(tag)) {
            return new HomeItemVerticalLayout207BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_vertical_layout_207 is invalid. Received: " + tag);
        }
        // The tag is named after home_layout_connection, but the object returned is a
        // ConnectActivityViewBindImpl. A caller that casts the result must use that class.
        case  LAYOUT_HOME_LAYOUT_CONNECTION: {
          if ("layout/home_layout_connection_0".equals(tag)) {
            return new ConnectActivityViewBindImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_MYLIST_COLLECTION_ITEM: {
          if ("layout/home_mylist_collection_item_layout_0".equals(tag)) {
            return new HomeMylistCollectionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_mylist_collection_item_layout is invalid. Received: " + tag);
        }
        // Codes 27 to 36 cover the reward layouts. Each case still compares against its own full
        // tag string.
        case  LAYOUT_HOME_REWARD_CHECK_IN_DIALOG: {
          if ("layout/home_reward_check_in_dialog_layout_0".equals(tag)) {
            return new HomeRewardCheckInDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_check_in_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_CUSTOM_TOAST: {
          if ("layout/home_reward_custom_toast_layout_0".equals(tag)) {
            return new HomeRewardCustomToastLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_custom_toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_SECTION_CHECK_IN: {
          if ("layout/home_reward_section_check_in_layout_0".equals(tag)) {
            return new HomeRewardSectionCheckInLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_section_check_in_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_SECTION_TASK_LIST: {
          if ("layout/home_reward_section_task_list_layout_0".equals(tag)) {
            return new HomeRewardSectionTaskListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_section_task_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_SIGN_EXPLAIN_POP: {
          if ("layout/home_reward_sign_explain_pop_layout_0".equals(tag)) {
            return new HomeRewardSignExplainPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_sign_explain_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_SIGN_LIST_ITEM: {
          if ("layout/home_reward_sign_list_item_layout_0".equals(tag)) {
            return new HomeRewardSignListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_sign_list_item_layout is invalid. Received: " + tag);
        }
        // Codes 33 to 36 share the home_reward_task_list_item prefix. The ad, btn and episode
        // variants each need their own tag, and code 36 accepts only the tag with no variant word.
        case  LAYOUT_HOME_REWARD_TASK_LIST_ITEM_AD: {
          if ("layout/home_reward_task_list_item_ad_layout_0".equals(tag)) {
            return new HomeRewardTaskListItemAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_task_list_item_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_TASK_LIST_ITEM_BTN: {
          if ("layout/home_reward_task_list_item_btn_layout_0".equals(tag)) {
            return new HomeRewardTaskListItemBtnLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_task_list_item_btn_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_TASK_LIST_ITEM_EPISODE: {
          if ("layout/home_reward_task_list_item_episode_layout_0".equals(tag)) {
            return new HomeRewardTaskListItemEpisodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_task_list_item_episode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_REWARD_TASK_LIST_ITEM: {
          if ("layout/home_reward_task_list_item_layout_0".equals(tag)) {
            return new HomeRewardTaskListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_reward_task_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_BANNER: {
          if ("layout/home_section_banner_layout_0".equals(tag)) {
            return new HomeSectionBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_COMMON_HEAD: {
          if ("layout/home_section_common_head_layout_0".equals(tag)) {
            return new HomeSectionCommonHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_common_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_HORIZONTAL_LAYOUT105: {
          if ("layout/home_section_horizontal_layout105_0".equals(tag)) {
            return new HomeSectionHorizontalLayout105BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_horizontal_layout105 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_ITEM_LAYOUT202: {
          if ("layout/home_section_item_layout_202_0".equals(tag)) {
            return new HomeSectionItemLayout202BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_item_layout_202 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_ITEM_VERTICAL_LAYOUT204: {
          if ("layout/home_section_item_vertical_layout_204_0".equals(tag)) {
            return new HomeSectionItemVerticalLayout204BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_item_vertical_layout_204 is invalid. Received: " + tag);
        }
        // Code 42 accepts only "layout/home_section_layout_0". A numbered tag such as
        // "layout/home_section_layout101_0" belongs to code 43 and is rejected here.
        case  LAYOUT_HOME_SECTION_LAYOUT: {
          if ("layout/home_section_layout_0".equals(tag)) {
            return new HomeSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_layout is invalid. Received: " + tag);
        }
        // Codes 43 to 47 handle the numbered section layouts. Code 63, for home_section_layout208,
        // comes further down.
        case  LAYOUT_HOME_SECTION_LAYOUT101: {
          if ("layout/home_section_layout101_0".equals(tag)) {
            return new HomeSectionLayout101BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_layout101 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_LAYOUT203: {
          if ("layout/home_section_layout203_0".equals(tag)) {
            return new HomeSectionLayout203BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_layout203 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_LAYOUT205: {
          if ("layout/home_section_layout205_0".equals(tag)) {
            return new HomeSectionLayout205BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_layout205 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_LAYOUT206: {
          if ("layout/home_section_layout206_0".equals(tag)) {
            return new HomeSectionLayout206BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_layout206 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SECTION_LAYOUT207: {
          if ("layout/home_section_layout207_0".equals(tag)) {
            return new HomeSectionLayout207BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_layout207 is invalid. Received: " + tag);
        }
        // The cases from code 48 onward work the same way as the ones above. Only the tag strings
        // and binding classes differ.
        case  LAYOUT_HOME_ACTIVITY_SEARCH: {
          if ("layout/home_activity_search_layout_0".equals(tag)) {
            return new HomeActivitySearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ACTIVITY_SEARCH_PAGE: {
          if ("layout/home_activity_search_layout_page_0".equals(tag)) {
            return new HomeActivitySearchLayoutPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search_layout_page is invalid. Received: " + tag);
        }
        // Code 50's tag extends code 49's by "_empty". Because equals compares the whole string,
        // each tag is accepted only by its own case.
        case  LAYOUT_HOME_ACTIVITY_SEARCH_PAGE_EMPTY: {
          if ("layout/home_activity_search_layout_page_empty_0".equals(tag)) {
            return new HomeActivitySearchLayoutPageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search_layout_page_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_DISCOVER_SECTION_SEARCH: {
          if ("layout/home_discover_section_search_layout_0".equals(tag)) {
            return new HomeDiscoverSectionSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_discover_section_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_HISTORY_TRAILER_ITEM: {
          if ("layout/home_history_trailer_item_layout_0".equals(tag)) {
            return new HomeHistoryTrailerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_history_trailer_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_HISTORY_TRAILER: {
          if ("layout/home_history_trailer_layout_0".equals(tag)) {
            return new HomeHistoryTrailerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_history_trailer_layout is invalid. Received: " + tag);
        }
        // The 208 item layout has an underscore before the number
        // (home_item_horizontal_layout_208), while the 208 section layout in code 63 does not
        // (home_section_layout208). The tags differ to match.
        case  LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT208: {
          if ("layout/home_item_horizontal_layout_208_0".equals(tag)) {
            return new HomeItemHorizontalLayout208BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_layout_208 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SEARCH_SECTION_HEAD: {
          if ("layout/home_search_section_head_layout_0".equals(tag)) {
            return new HomeSearchSectionHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SEARCH_SECTION_HISTORY: {
          if ("layout/home_search_section_history_layout_0".equals(tag)) {
            return new HomeSearchSectionHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SEARCH_SECTION: {
          if ("layout/home_search_section_layout_0".equals(tag)) {
            return new HomeSearchSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_layout is invalid. Received: " + tag);
        }
        // similar_dta appears in both the tag and the class name and must be matched exactly as
        // written.
        case  LAYOUT_HOME_SEARCH_SECTION_ITEM_SIMILAR_DTA: {
          if ("layout/home_search_section_layout_item_similar_dta_0".equals(tag)) {
            return new HomeSearchSectionLayoutItemSimilarDtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_layout_item_similar_dta is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SEARCH_SECTION_MOST_POPULAR_ITEM: {
          if ("layout/home_search_section_layout_most_popular_item_0".equals(tag)) {
            return new HomeSearchSectionLayoutMostPopularItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_layout_most_popular_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SEARCH_SECTION_POPULAR_SEARCHES_ITEM: {
          if ("layout/home_search_section_layout_popular_searches_item_0".equals(tag)) {
            return new HomeSearchSectionLayoutPopularSearchesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_layout_popular_searches_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SEARCH_SECTION_SEARCH_ASSOCIATE_ITEM: {
          if ("layout/home_search_section_layout_search_associate_item_0".equals(tag)) {
            return new HomeSearchSectionLayoutSearchAssociateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_layout_search_associate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_SEARCH_SECTION_SEARCH_RESULT_ITEM: {
          if ("layout/home_search_section_layout_search_result_item_0".equals(tag)) {
            return new HomeSearchSectionLayoutSearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_section_layout_search_result_item is invalid. Received: " + tag);
        }
        // Code 63 pairs with code 54 above. Its tag has no underscore before the number.
        case  LAYOUT_HOME_SECTION_LAYOUT208: {
          if ("layout/home_section_layout208_0".equals(tag)) {
            return new HomeSectionLayout208BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_layout208 is invalid. Received: " + tag);
        }
        // Because this layout has no home_ prefix, its tag starts with "layout/activity_".
        case  LAYOUT_ACTIVITY_SALES_PROMOTION: {
          if ("layout/activity_sales_promotion_0".equals(tag)) {
            return new ActivitySalesPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_JOIN_CLUB_TOAST: {
          if ("layout/home_join_club_toast_layout_0".equals(tag)) {
            return new HomeJoinClubToastLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_join_club_toast_layout is invalid. Received: " + tag);
        }
        // Code 66 is the last case. After it the switch ends, and control would continue to the
        // null return.
        case  LAYOUT_HOME_JOIN_CLUB_ERROR_TOAST: {
          if ("layout/home_join_club_error_toast_layout_0".equals(tag)) {
            return new HomeJoinClubErrorToastLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_join_club_error_toast_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts, so the caller can try
    // another mapper, such as those returned by collectDependencies.
    return null;
  }

  /**
   * Reverse of the layout table: turns a root tag string back into its R.layout id. It returns 0
   * for a null tag or for a tag not in the map. For example, "layout/home_item_like_layout_0"
   * gives R.layout.home_item_like_layout, while "layout/home_item_like_layout_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class is not
    // loaded for such a call.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the 66-entry
    // map is only built when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for an unknown tag. Unboxing that null straight into the int result
    // would throw a NullPointerException, so the conditional turns it into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Only id 0 is present and gives
   * "_all". Any other id returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    // As in getLayoutId, the first call loads the holder class and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Handles layouts whose content has several root views. It returns null for a null or empty
   * array. For a layout known here it checks that the first view has a tag, throwing if not, and
   * then returns null, because this method builds no binding for any layout. Unknown layouts also
   * get null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Tested before views[0] is read, so an empty array never causes an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, and 0 again means the layout is not one of
    // this module's.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Tags on the other views in the array are never inspected.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Holds the binding-variable name table used by convertBrIdToString. As a separate nested class
   * it is initialised on first access, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, and its name is "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is initialised on
   * first access rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch cases accept, and values are the R.layout ids.
     * There are 66 entries, one per code, each key once. A tag accepted by a case but absent here
     * would make getLayoutId return 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is "layout/" plus the layout name plus "_0", exactly as in the matching switch
      // case. This key is the tag case 1 accepts, and it maps back to the id that LAYOUT_CODES
      // sends to code 1.
      sKeys.put("layout/home_activity_history_layout_0", R.layout.home_activity_history_layout);
      sKeys.put("layout/home_dialog_remind_intro_layout_0", R.layout.home_dialog_remind_intro_layout);
      sKeys.put("layout/home_dialog_remind_play_layout_0", R.layout.home_dialog_remind_play_layout);
      sKeys.put("layout/home_fragment_discover_0", R.layout.home_fragment_discover);
      sKeys.put("layout/home_fragment_library_0", R.layout.home_fragment_library);
      sKeys.put("layout/home_fragment_main_0", R.layout.home_fragment_main);
      sKeys.put("layout/home_fragment_rank_list_fragment_0", R.layout.home_fragment_rank_list_fragment);
      sKeys.put("layout/home_fragment_reward_0", R.layout.home_fragment_reward);
      sKeys.put("layout/home_item_banner_0", R.layout.home_item_banner);
      sKeys.put("layout/home_item_connect_layout_0", R.layout.home_item_connect_layout);
      sKeys.put("layout/home_item_grid_layout102_0", R.layout.home_item_grid_layout102);
      sKeys.put("layout/home_item_history_layout_0", R.layout.home_item_history_layout);
      sKeys.put("layout/home_item_horizontal_layout105_0", R.layout.home_item_horizontal_layout105);
      sKeys.put("layout/home_item_horizontal_layout_203_0", R.layout.home_item_horizontal_layout_203);
      sKeys.put("layout/home_item_horizontal_layout_205_0", R.layout.home_item_horizontal_layout_205);
      sKeys.put("layout/home_item_horizontal_layout_206_0", R.layout.home_item_horizontal_layout_206);
      sKeys.put("layout/home_item_horizontal_scroll_layout101_0", R.layout.home_item_horizontal_scroll_layout101);
      sKeys.put("layout/home_item_horizontal_scroll_layout104_0", R.layout.home_item_horizontal_scroll_layout104);
      sKeys.put("layout/home_item_horizontal_watch_record_layout_0", R.layout.home_item_horizontal_watch_record_layout);
      sKeys.put("layout/home_item_like_layout_0", R.layout.home_item_like_layout);
      sKeys.put("layout/home_item_rank_list_0", R.layout.home_item_rank_list);
      sKeys.put("layout/home_item_recommend_layout_0", R.layout.home_item_recommend_layout);
      sKeys.put("layout/home_item_vertical_layout_103_0", R.layout.home_item_vertical_layout_103);
      sKeys.put("layout/home_item_vertical_layout_207_0", R.layout.home_item_vertical_layout_207);
      // This key keeps the layout name home_layout_connection, even though getDataBinder returns a
      // ConnectActivityViewBindImpl for it.
      sKeys.put("layout/home_layout_connection_0", R.layout.home_layout_connection);
      sKeys.put("layout/home_mylist_collection_item_layout_0", R.layout.home_mylist_collection_item_layout);
      sKeys.put("layout/home_reward_check_in_dialog_layout_0", R.layout.home_reward_check_in_dialog_layout);
      sKeys.put("layout/home_reward_custom_toast_layout_0", R.layout.home_reward_custom_toast_layout);
      sKeys.put("layout/home_reward_section_check_in_layout_0", R.layout.home_reward_section_check_in_layout);
      sKeys.put("layout/home_reward_section_task_list_layout_0", R.layout.home_reward_section_task_list_layout);
      sKeys.put("layout/home_reward_sign_explain_pop_layout_0", R.layout.home_reward_sign_explain_pop_layout);
      sKeys.put("layout/home_reward_sign_list_item_layout_0", R.layout.home_reward_sign_list_item_layout);
      sKeys.put("layout/home_reward_task_list_item_ad_layout_0", R.layout.home_reward_task_list_item_ad_layout);
      sKeys.put("layout/home_reward_task_list_item_btn_layout_0", R.layout.home_reward_task_list_item_btn_layout);
      sKeys.put("layout/home_reward_task_list_item_episode_layout_0", R.layout.home_reward_task_list_item_episode_layout);
      sKeys.put("layout/home_reward_task_list_item_layout_0", R.layout.home_reward_task_list_item_layout);
      sKeys.put("layout/home_section_banner_layout_0", R.layout.home_section_banner_layout);
      sKeys.put("layout/home_section_common_head_layout_0", R.layout.home_section_common_head_layout);
      sKeys.put("layout/home_section_horizontal_layout105_0", R.layout.home_section_horizontal_layout105);
      sKeys.put("layout/home_section_item_layout_202_0", R.layout.home_section_item_layout_202);
      sKeys.put("layout/home_section_item_vertical_layout_204_0", R.layout.home_section_item_vertical_layout_204);
      sKeys.put("layout/home_section_layout_0", R.layout.home_section_layout);
      sKeys.put("layout/home_section_layout101_0", R.layout.home_section_layout101);
      sKeys.put("layout/home_section_layout203_0", R.layout.home_section_layout203);
      sKeys.put("layout/home_section_layout205_0", R.layout.home_section_layout205);
      sKeys.put("layout/home_section_layout206_0", R.layout.home_section_layout206);
      sKeys.put("layout/home_section_layout207_0", R.layout.home_section_layout207);
      // From here the ids use the fully qualified R. Because this class is declared in that same
      // package, it names the same R class as the bare R above, so the values are identical either
      // way.
      sKeys.put("layout/home_activity_search_layout_0", com.melrotix.shotshort.home.R.layout.home_activity_search_layout);
      sKeys.put("layout/home_activity_search_layout_page_0", com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page);
      sKeys.put("layout/home_activity_search_layout_page_empty_0", com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page_empty);
      sKeys.put("layout/home_discover_section_search_layout_0", com.melrotix.shotshort.home.R.layout.home_discover_section_search_layout);
      sKeys.put("layout/home_history_trailer_item_layout_0", com.melrotix.shotshort.home.R.layout.home_history_trailer_item_layout);
      sKeys.put("layout/home_history_trailer_layout_0", com.melrotix.shotshort.home.R.layout.home_history_trailer_layout);
      sKeys.put("layout/home_item_horizontal_layout_208_0", com.melrotix.shotshort.home.R.layout.home_item_horizontal_layout_208);
      sKeys.put("layout/home_search_section_head_layout_0", com.melrotix.shotshort.home.R.layout.home_search_section_head_layout);
      sKeys.put("layout/home_search_section_history_layout_0", com.melrotix.shotshort.home.R.layout.home_search_section_history_layout);
      sKeys.put("layout/home_search_section_layout_0", com.melrotix.shotshort.home.R.layout.home_search_section_layout);
      sKeys.put("layout/home_search_section_layout_item_similar_dta_0", com.melrotix.shotshort.home.R.layout.home_search_section_layout_item_similar_dta);
      sKeys.put("layout/home_search_section_layout_most_popular_item_0", com.melrotix.shotshort.home.R.layout.home_search_section_layout_most_popular_item);
      sKeys.put("layout/home_search_section_layout_popular_searches_item_0", com.melrotix.shotshort.home.R.layout.home_search_section_layout_popular_searches_item);
      sKeys.put("layout/home_search_section_layout_search_associate_item_0", com.melrotix.shotshort.home.R.layout.home_search_section_layout_search_associate_item);
      sKeys.put("layout/home_search_section_layout_search_result_item_0", com.melrotix.shotshort.home.R.layout.home_search_section_layout_search_result_item);
      sKeys.put("layout/home_section_layout208_0", com.melrotix.shotshort.home.R.layout.home_section_layout208);
      // The last three entries go back to the bare R form.
      sKeys.put("layout/activity_sales_promotion_0", R.layout.activity_sales_promotion);
      sKeys.put("layout/home_join_club_toast_layout_0", R.layout.home_join_club_toast_layout);
      // The final entry matches code 66. The block ends with 66 keys, the same count as
      // LAYOUT_CODES.
      sKeys.put("layout/home_join_club_error_toast_layout_0", R.layout.home_join_club_error_toast_layout);
    }
  }
}
