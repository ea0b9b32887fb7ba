/*
 * Resolves a layout resource id and its root view to the binding class for this module's nineteen
 * data-bound layouts. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and a switch on that number picks the layout. The root view's tag
 * must then equal that layout's expected tag string before the matching BindingImpl is built.
 * getLayoutId goes the other way, from tag string to layout id, and convertBrIdToString names
 * binding variable ids. Layouts not listed here give null, and collectDependencies lists the
 * mappers of other modules so they can be consulted too.
 */
package com.melrotix.shotshort.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.databinding.ProfileActivityCoinDetailLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileActivityCoinStoreLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileActivityContactUsLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileActivityDeleteAccountActivityBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileActivityLanguageSettingLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileActivityMemberRechargeBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileActivitySettingBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileApplyCancelAccountLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileDialogDeleteAccontSuccessLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileFragmentMainBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileHistoryItemLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileItemBannerBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileItemChargeMemberLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileItemChargeMemberLayoutV2BindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileItemCoinDetailLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileItemCoinStoreLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileItemLanguageSettingLayoutBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileSwitchLanguageConfirmDialogBindingImpl;
import com.melrotix.shotshort.profile.databinding.ProfileVipRecommendItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_PROFILEACTIVITYCOINDETAILLAYOUT = 1;

  private static final int LAYOUT_PROFILEACTIVITYCOINSTORELAYOUT = 2;

  private static final int LAYOUT_PROFILEACTIVITYCONTACTUSLAYOUT = 3;

  private static final int LAYOUT_PROFILEACTIVITYDELETEACCOUNTACTIVITY = 4;

  private static final int LAYOUT_PROFILEACTIVITYLANGUAGESETTINGLAYOUT = 5;

  private static final int LAYOUT_PROFILEACTIVITYMEMBERRECHARGE = 6;

  private static final int LAYOUT_PROFILEACTIVITYSETTING = 7;

  private static final int LAYOUT_PROFILEAPPLYCANCELACCOUNTLAYOUT = 8;

  private static final int LAYOUT_PROFILEDIALOGDELETEACCONTSUCCESSLAYOUT = 9;

  private static final int LAYOUT_PROFILEFRAGMENTMAIN = 10;

  private static final int LAYOUT_PROFILEHISTORYITEMLAYOUT = 11;

  private static final int LAYOUT_PROFILEITEMBANNER = 12;

  private static final int LAYOUT_PROFILEITEMCHARGEMEMBERLAYOUT = 13;

  private static final int LAYOUT_PROFILEITEMCHARGEMEMBERLAYOUTV2 = 14;

  private static final int LAYOUT_PROFILEITEMCOINDETAILLAYOUT = 15;

  private static final int LAYOUT_PROFILEITEMCOINSTORELAYOUT = 16;

  private static final int LAYOUT_PROFILEITEMLANGUAGESETTINGLAYOUT = 17;

  private static final int LAYOUT_PROFILESWITCHLANGUAGECONFIRMDIALOG = 18;

  private static final int LAYOUT_PROFILEVIPRECOMMENDITEMLAYOUT = 19;

  /**
   * The capacity of 19 matches the number of entries put below, one per local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are this module's R.layout ids and values the local numbers above; each layout has
    // exactly one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_coin_detail_layout, LAYOUT_PROFILEACTIVITYCOINDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_coin_store_layout, LAYOUT_PROFILEACTIVITYCOINSTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_contact_us_layout, LAYOUT_PROFILEACTIVITYCONTACTUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_delete_account_activity, LAYOUT_PROFILEACTIVITYDELETEACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_language_setting_layout, LAYOUT_PROFILEACTIVITYLANGUAGESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_member_recharge, LAYOUT_PROFILEACTIVITYMEMBERRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_setting, LAYOUT_PROFILEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_apply_cancel_account_layout, LAYOUT_PROFILEAPPLYCANCELACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_dialog_delete_accont_success_layout, LAYOUT_PROFILEDIALOGDELETEACCONTSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment_main, LAYOUT_PROFILEFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_history_item_layout, LAYOUT_PROFILEHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_banner, LAYOUT_PROFILEITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_charge_member_layout, LAYOUT_PROFILEITEMCHARGEMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_charge_member_layout_v2, LAYOUT_PROFILEITEMCHARGEMEMBERLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_coin_detail_layout, LAYOUT_PROFILEITEMCOINDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_coin_store_layout, LAYOUT_PROFILEITEMCOINSTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_language_setting_layout, LAYOUT_PROFILEITEMLANGUAGESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_switch_language_confirm_dialog, LAYOUT_PROFILESWITCHLANGUAGECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_vip_recommend_item_layout, LAYOUT_PROFILEVIPRECOMMENDITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module, or any unknown id, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check lets foreign layouts fall through to the null at the end, leaving them to another
    // mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root view cannot be matched to a layout, so it is rejected with an exception
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same rule: the tag must equal "layout/<layout name>_0", and any
      // other tag throws IllegalArgumentException naming what was received. For example,
      // R.layout.profile_item_banner maps to 12, and a root tagged "layout/profile_item_banner_0"
      // yields a new ProfileItemBannerBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_PROFILEACTIVITYCOINDETAILLAYOUT: {
          // equals is called on the constant, so any tag object, including a non-String one, is
          // compared without a cast.
          if ("layout/profile_activity_coin_detail_layout_0".equals(tag)) {
            return new ProfileActivityCoinDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_coin_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYCOINSTORELAYOUT: {
          if ("layout/profile_activity_coin_store_layout_0".equals(tag)) {
            return new ProfileActivityCoinStoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_coin_store_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYCONTACTUSLAYOUT: {
          if ("layout/profile_activity_contact_us_layout_0".equals(tag)) {
            return new ProfileActivityContactUsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_contact_us_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYDELETEACCOUNTACTIVITY: {
          if ("layout/profile_activity_delete_account_activity_0".equals(tag)) {
            return new ProfileActivityDeleteAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_delete_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYLANGUAGESETTINGLAYOUT: {
          if ("layout/profile_activity_language_setting_layout_0".equals(tag)) {
            return new ProfileActivityLanguageSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_language_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYMEMBERRECHARGE: {
          if ("layout/profile_activity_member_recharge_0".equals(tag)) {
            return new ProfileActivityMemberRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_member_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYSETTING: {
          if ("layout/profile_activity_setting_0".equals(tag)) {
            return new ProfileActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEAPPLYCANCELACCOUNTLAYOUT: {
          if ("layout/profile_apply_cancel_account_layout_0".equals(tag)) {
            return new ProfileApplyCancelAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_apply_cancel_account_layout is invalid. Received: " + tag);
        }
        // The expected tag must match the layout name exactly as spelled, including "accont".
        case  LAYOUT_PROFILEDIALOGDELETEACCONTSUCCESSLAYOUT: {
          if ("layout/profile_dialog_delete_accont_success_layout_0".equals(tag)) {
            return new ProfileDialogDeleteAccontSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_dialog_delete_accont_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTMAIN: {
          if ("layout/profile_fragment_main_0".equals(tag)) {
            return new ProfileFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEHISTORYITEMLAYOUT: {
          if ("layout/profile_history_item_layout_0".equals(tag)) {
            return new ProfileHistoryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_history_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEMBANNER: {
          if ("layout/profile_item_banner_0".equals(tag)) {
            return new ProfileItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEMCHARGEMEMBERLAYOUT: {
          if ("layout/profile_item_charge_member_layout_0".equals(tag)) {
            return new ProfileItemChargeMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_charge_member_layout is invalid. Received: " + tag);
        }
        // The _v2 layout has its own local number, tag and binding class, separate from
        // profile_item_charge_member_layout.
        case  LAYOUT_PROFILEITEMCHARGEMEMBERLAYOUTV2: {
          if ("layout/profile_item_charge_member_layout_v2_0".equals(tag)) {
            return new ProfileItemChargeMemberLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_charge_member_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEMCOINDETAILLAYOUT: {
          if ("layout/profile_item_coin_detail_layout_0".equals(tag)) {
            return new ProfileItemCoinDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_coin_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEMCOINSTORELAYOUT: {
          if ("layout/profile_item_coin_store_layout_0".equals(tag)) {
            return new ProfileItemCoinStoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_coin_store_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEMLANGUAGESETTINGLAYOUT: {
          if ("layout/profile_item_language_setting_layout_0".equals(tag)) {
            return new ProfileItemLanguageSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_language_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESWITCHLANGUAGECONFIRMDIALOG: {
          if ("layout/profile_switch_language_confirm_dialog_0".equals(tag)) {
            return new ProfileSwitchLanguageConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_switch_language_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEVIPRECOMMENDITEMLAYOUT: {
          if ("layout/profile_vip_recommend_item_layout_0".equals(tag)) {
            return new ProfileVipRecommendItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_vip_recommend_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to inspect, so null is returned before any lookup.
    if(views == null || views.length == 0) return null;
    // Same lookup as the single-view overload; unknown ids skip straight to the null below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For every layout id, known or not, this overload returns null once the tag check passes,
    // since none of these layouts is handled through a multi-view root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Keys use the same "layout/<name>_0" form that getDataBinder compares against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded, so a missing key gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only id 0 has a name here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each listed mapper handles its own module's layouts; the order here is the order in which
    // they are added to the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.login.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.provider.DataBinderMapperImpl());
    result.add(new com.branono.shotshort.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the shared "_all" entry.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nested holder class, so the string table is built only on the first getLayoutId call with a
     * non-null tag; the capacity of 19 matches its entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the tag string that getDataBinder expects for the same layout name.
      sKeys.put("layout/profile_activity_coin_detail_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_activity_coin_detail_layout);
      sKeys.put("layout/profile_activity_coin_store_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_activity_coin_store_layout);
      sKeys.put("layout/profile_activity_contact_us_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_activity_contact_us_layout);
      sKeys.put("layout/profile_activity_delete_account_activity_0", com.melrotix.shotshort.playlet.R.layout.profile_activity_delete_account_activity);
      sKeys.put("layout/profile_activity_language_setting_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_activity_language_setting_layout);
      sKeys.put("layout/profile_activity_member_recharge_0", com.melrotix.shotshort.playlet.R.layout.profile_activity_member_recharge);
      sKeys.put("layout/profile_activity_setting_0", com.melrotix.shotshort.playlet.R.layout.profile_activity_setting);
      sKeys.put("layout/profile_apply_cancel_account_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_apply_cancel_account_layout);
      sKeys.put("layout/profile_dialog_delete_accont_success_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_dialog_delete_accont_success_layout);
      sKeys.put("layout/profile_fragment_main_0", com.melrotix.shotshort.playlet.R.layout.profile_fragment_main);
      sKeys.put("layout/profile_history_item_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_history_item_layout);
      sKeys.put("layout/profile_item_banner_0", com.melrotix.shotshort.playlet.R.layout.profile_item_banner);
      sKeys.put("layout/profile_item_charge_member_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_item_charge_member_layout);
      sKeys.put("layout/profile_item_charge_member_layout_v2_0", com.melrotix.shotshort.playlet.R.layout.profile_item_charge_member_layout_v2);
      sKeys.put("layout/profile_item_coin_detail_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_item_coin_detail_layout);
      sKeys.put("layout/profile_item_coin_store_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_item_coin_store_layout);
      sKeys.put("layout/profile_item_language_setting_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_item_language_setting_layout);
      sKeys.put("layout/profile_switch_language_confirm_dialog_0", com.melrotix.shotshort.playlet.R.layout.profile_switch_language_confirm_dialog);
      sKeys.put("layout/profile_vip_recommend_item_layout_0", com.melrotix.shotshort.playlet.R.layout.profile_vip_recommend_item_layout);
    }
  }
}
