/*
 * Turns an inflated layout's root view into the binding object for that layout, and answers the
 * reverse lookups the data binding runtime asks for. A layout resource id is first narrowed to a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * the one string that layout's root must carry, and only then is the matching binding class built.
 * getLayoutId goes the other way, from such a tag string to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names a binding variable id through InnerBrLookup.
 * Every table is static and only read after its static initializer, and the class declares no
 * instance fields.
 */
package com.zalrorel.winkchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.databinding.AccountBindBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityAddUserInfoBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityBindCardBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityBindCardCodeBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityBuyCoinBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityCoindetailListBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityFuBaseBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityGetCoinBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityGetcoindetailListBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityHtmlBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityInputPhoneNumBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityLikedBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityMatchBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityMyCoinBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityMygiftListBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityRankListBindingImpl;
import com.zalrorel.winkchat.databinding.ActivitySelectCountryBindingImpl;
import com.zalrorel.winkchat.databinding.ActivitySelectTagBindingImpl;
import com.zalrorel.winkchat.databinding.ActivitySessionBindingImpl;
import com.zalrorel.winkchat.databinding.ActivitySettingBindingImpl;
import com.zalrorel.winkchat.databinding.ActivitySplashBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityUserHomeBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityVipBindingImpl;
import com.zalrorel.winkchat.databinding.ActivityVodMainBindingImpl;
import com.zalrorel.winkchat.databinding.AvchatActivityBindingImpl;
import com.zalrorel.winkchat.databinding.BottomThreeBindingImpl;
import com.zalrorel.winkchat.databinding.CallBuyCoinBindingImpl;
import com.zalrorel.winkchat.databinding.ItemBlackBindingImpl;
import com.zalrorel.winkchat.databinding.ItemMeetUserBindingImpl;
import com.zalrorel.winkchat.databinding.JubaoLayoutBindingImpl;
import com.zalrorel.winkchat.databinding.LoginBindingImpl;
import com.zalrorel.winkchat.databinding.MsgItemBindingImpl;
import com.zalrorel.winkchat.databinding.MsgTitleLayoutBindingImpl;
import com.zalrorel.winkchat.databinding.SettingBindEmailBindingImpl;
import com.zalrorel.winkchat.databinding.SettingBindPhoneBindingImpl;
import com.zalrorel.winkchat.databinding.SettingChangePhoneBindingImpl;
import com.zalrorel.winkchat.databinding.SettingPrivacyBindingImpl;
import com.zalrorel.winkchat.databinding.TalkedRecylerviewItemBindingImpl;
import com.zalrorel.winkchat.databinding.UserinfoEditBindingImpl;
import com.zalrorel.winkchat.databinding.ViewLikedItemBindingImpl;
import com.zalrorel.winkchat.databinding.ViewRanklistItemsBindingImpl;
import com.zalrorel.winkchat.databinding.ViewRvItemBindingImpl;
import com.zalrorel.winkchat.databinding.ViewRvItemsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the layouts of com.zalrorel.winkchat to their binding classes. It turns a layout resource
 * id and a tagged root view into a ViewDataBinding, and maps tags and binding-variable ids back to
 * their names. The lookup tables are static, filled once when the class loads, and only read
 * afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads any value above 0 as a layout this mapper knows. Each index must stay
   * unique and match exactly one case in the switch there.
   */
  private static final int LAYOUT_ACCOUNTBIND = 1;

  private static final int LAYOUT_ACTIVITYADDUSERINFO = 2;

  private static final int LAYOUT_ACTIVITYBINDCARD = 3;

  private static final int LAYOUT_ACTIVITYBINDCARDCODE = 4;

  private static final int LAYOUT_ACTIVITYBUYCOIN = 5;

  private static final int LAYOUT_ACTIVITYCOINDETAILLIST = 6;

  private static final int LAYOUT_ACTIVITYFUBASE = 7;

  private static final int LAYOUT_ACTIVITYGETCOIN = 8;

  private static final int LAYOUT_ACTIVITYGETCOINDETAILLIST = 9;

  private static final int LAYOUT_ACTIVITYHTML = 10;

  private static final int LAYOUT_ACTIVITYINPUTPHONENUM = 11;

  private static final int LAYOUT_ACTIVITYLIKED = 12;

  private static final int LAYOUT_ACTIVITYMATCH = 13;

  private static final int LAYOUT_ACTIVITYMYCOIN = 14;

  private static final int LAYOUT_ACTIVITYMYGIFTLIST = 15;

  private static final int LAYOUT_ACTIVITYRANKLIST = 16;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 17;

  private static final int LAYOUT_ACTIVITYSELECTTAG = 18;

  private static final int LAYOUT_ACTIVITYSESSION = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYUSERHOME = 22;

  private static final int LAYOUT_ACTIVITYVIP = 23;

  private static final int LAYOUT_ACTIVITYVODMAIN = 24;

  private static final int LAYOUT_AVCHATACTIVITY = 25;

  private static final int LAYOUT_BOTTOMTHREE = 26;

  private static final int LAYOUT_CALLBUYCOIN = 27;

  private static final int LAYOUT_ITEMBLACK = 28;

  private static final int LAYOUT_ITEMMEETUSER = 29;

  private static final int LAYOUT_JUBAOLAYOUT = 30;

  private static final int LAYOUT_LOGIN = 31;

  private static final int LAYOUT_MSGITEM = 32;

  private static final int LAYOUT_MSGTITLELAYOUT = 33;

  private static final int LAYOUT_SETTINGBINDEMAIL = 34;

  private static final int LAYOUT_SETTINGBINDPHONE = 35;

  private static final int LAYOUT_SETTINGCHANGEPHONE = 36;

  private static final int LAYOUT_SETTINGPRIVACY = 37;

  private static final int LAYOUT_TALKEDRECYLERVIEWITEM = 38;

  private static final int LAYOUT_USERINFOEDIT = 39;

  private static final int LAYOUT_VIEWLIKEDITEM = 40;

  private static final int LAYOUT_VIEWRANKLISTITEMS = 41;

  private static final int LAYOUT_VIEWRVITEM = 42;

  /**
   * The highest index, 43, equals the number of layouts, the initial capacity given to both layout
   * tables, and the number of switch cases in getDataBinder.
   */
  private static final int LAYOUT_VIEWRVITEMS = 43;

  /**
   * Maps an R.layout resource id, an arbitrary large int, to the dense index 1..43 that the switch
   * in getDataBinder branches on. 43 is only the starting capacity, so further entries would still
   * fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put ties one layout resource to its index. The resource ids are distinct, so no put
    // overwrites another, and the order of the puts has no effect on lookups. A layout left out
    // here makes getDataBinder return null for it even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_bind, LAYOUT_ACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_user_info, LAYOUT_ACTIVITYADDUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_card, LAYOUT_ACTIVITYBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_card_code, LAYOUT_ACTIVITYBINDCARDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_coin, LAYOUT_ACTIVITYBUYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coindetail_list, LAYOUT_ACTIVITYCOINDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fu_base, LAYOUT_ACTIVITYFUBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_coin, LAYOUT_ACTIVITYGETCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getcoindetail_list, LAYOUT_ACTIVITYGETCOINDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html, LAYOUT_ACTIVITYHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_phone_num, LAYOUT_ACTIVITYINPUTPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liked, LAYOUT_ACTIVITYLIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match, LAYOUT_ACTIVITYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coin, LAYOUT_ACTIVITYMYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mygift_list, LAYOUT_ACTIVITYMYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_list, LAYOUT_ACTIVITYRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_tag, LAYOUT_ACTIVITYSELECTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session, LAYOUT_ACTIVITYSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_home, LAYOUT_ACTIVITYUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vod_main, LAYOUT_ACTIVITYVODMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avchat_activity, LAYOUT_AVCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_three, LAYOUT_BOTTOMTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_buy_coin, LAYOUT_CALLBUYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black, LAYOUT_ITEMBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meet_user, LAYOUT_ITEMMEETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jubao_layout, LAYOUT_JUBAOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_item, LAYOUT_MSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_title_layout, LAYOUT_MSGTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_bind_email, LAYOUT_SETTINGBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_bind_phone, LAYOUT_SETTINGBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_change_phone, LAYOUT_SETTINGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_privacy, LAYOUT_SETTINGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talked_recylerview_item, LAYOUT_TALKEDRECYLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userinfo_edit, LAYOUT_USERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_liked_item, LAYOUT_VIEWLIKEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ranklist_items, LAYOUT_VIEWRANKLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rv_item, LAYOUT_VIEWRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rv_items, LAYOUT_VIEWRVITEMS);
  }

  /**
   * Builds the binding for a single-root layout in three steps: narrow layoutId to a local index,
   * require a tag on the view, and compare that tag with the one expected string for the layout.
   * For example, layoutId R.layout.login gives index 31 (LAYOUT_LOGIN). A view tagged
   * "layout/login_0" then yields a new LoginBindingImpl built with the given component, while a
   * view tagged anything else throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put into the table comes back as 0 from SparseIntArray.get, which the check below
    // treats as a layout not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only inspected for layouts this mapper owns, so a foreign layout id never throws
    // here, whatever its view carries.
    if(localizedLayoutId > 0) {
      // The tag is read from the view that was passed in, so that view must be the layout's tagged
      // root; a view with no tag at all is rejected before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A RuntimeException here keeps an untagged view apart from a tagged view whose tag is
        // wrong, which gets IllegalArgumentException inside its case.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: equals on a string literal, so a tag that is not a String,
      // or differs in any character, falls to the throw. No case falls through to the next, since
      // each either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTBIND: {
          if ("layout/account_bind_0".equals(tag)) {
            return new AccountBindBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws rather than returning null, so a mismatch
          // between layout id and root tag fails here instead of being reported as unhandled. The
          // message names the layout and shows the tag received.
          throw new IllegalArgumentException("The tag for account_bind is invalid. Received: " + tag);
        }
        // Index 2 follows the same pattern. The expected tag is the layout's resource name with
        // "layout/" in front and "_0" after it.
        case  LAYOUT_ACTIVITYADDUSERINFO: {
          if ("layout/activity_add_user_info_0".equals(tag)) {
            return new ActivityAddUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDCARD: {
          if ("layout/activity_bind_card_0".equals(tag)) {
            return new ActivityBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDCARDCODE: {
          if ("layout/activity_bind_card_code_0".equals(tag)) {
            return new ActivityBindCardCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_card_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYCOIN: {
          if ("layout/activity_buy_coin_0".equals(tag)) {
            return new ActivityBuyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINDETAILLIST: {
          if ("layout/activity_coindetail_list_0".equals(tag)) {
            return new ActivityCoindetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coindetail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUBASE: {
          if ("layout/activity_fu_base_0".equals(tag)) {
            return new ActivityFuBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fu_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETCOIN: {
          if ("layout/activity_get_coin_0".equals(tag)) {
            return new ActivityGetCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETCOINDETAILLIST: {
          if ("layout/activity_getcoindetail_list_0".equals(tag)) {
            return new ActivityGetcoindetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_getcoindetail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHTML: {
          if ("layout/activity_html_0".equals(tag)) {
            return new ActivityHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTPHONENUM: {
          if ("layout/activity_input_phone_num_0".equals(tag)) {
            return new ActivityInputPhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKED: {
          if ("layout/activity_liked_0".equals(tag)) {
            return new ActivityLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liked is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCH: {
          if ("layout/activity_match_0".equals(tag)) {
            return new ActivityMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOIN: {
          if ("layout/activity_my_coin_0".equals(tag)) {
            return new ActivityMyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGIFTLIST: {
          if ("layout/activity_mygift_list_0".equals(tag)) {
            return new ActivityMygiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mygift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANKLIST: {
          if ("layout/activity_rank_list_0".equals(tag)) {
            return new ActivityRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
          if ("layout/activity_select_country_0".equals(tag)) {
            return new ActivitySelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTAG: {
          if ("layout/activity_select_tag_0".equals(tag)) {
            return new ActivitySelectTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSESSION: {
          if ("layout/activity_session_0".equals(tag)) {
            return new ActivitySessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERHOME: {
          if ("layout/activity_user_home_0".equals(tag)) {
            return new ActivityUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVODMAIN: {
          if ("layout/activity_vod_main_0".equals(tag)) {
            return new ActivityVodMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vod_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AVCHATACTIVITY: {
          if ("layout/avchat_activity_0".equals(tag)) {
            return new AvchatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for avchat_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMTHREE: {
          if ("layout/bottom_three_0".equals(tag)) {
            return new BottomThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_three is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLBUYCOIN: {
          if ("layout/call_buy_coin_0".equals(tag)) {
            return new CallBuyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_buy_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLACK: {
          if ("layout/item_black_0".equals(tag)) {
            return new ItemBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETUSER: {
          if ("layout/item_meet_user_0".equals(tag)) {
            return new ItemMeetUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meet_user is invalid. Received: " + tag);
        }
        case  LAYOUT_JUBAOLAYOUT: {
          if ("layout/jubao_layout_0".equals(tag)) {
            return new JubaoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jubao_layout is invalid. Received: " + tag);
        }
        // Index 31 accepts only "layout/login_0". That literal must equal the login key in
        // InnerLayoutIdLookup so that getLayoutId and this case stay in step.
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGITEM: {
          if ("layout/msg_item_0".equals(tag)) {
            return new MsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGTITLELAYOUT: {
          if ("layout/msg_title_layout_0".equals(tag)) {
            return new MsgTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGBINDEMAIL: {
          if ("layout/setting_bind_email_0".equals(tag)) {
            return new SettingBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGBINDPHONE: {
          if ("layout/setting_bind_phone_0".equals(tag)) {
            return new SettingBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGCHANGEPHONE: {
          if ("layout/setting_change_phone_0".equals(tag)) {
            return new SettingChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPRIVACY: {
          if ("layout/setting_privacy_0".equals(tag)) {
            return new SettingPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_TALKEDRECYLERVIEWITEM: {
          if ("layout/talked_recylerview_item_0".equals(tag)) {
            return new TalkedRecylerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for talked_recylerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOEDIT: {
          if ("layout/userinfo_edit_0".equals(tag)) {
            return new UserinfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userinfo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIKEDITEM: {
          if ("layout/view_liked_item_0".equals(tag)) {
            return new ViewLikedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_liked_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRANKLISTITEMS: {
          if ("layout/view_ranklist_items_0".equals(tag)) {
            return new ViewRanklistItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ranklist_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRVITEM: {
          if ("layout/view_rv_item_0".equals(tag)) {
            return new ViewRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rv_item is invalid. Received: " + tag);
        }
        // Last case, index 43. Each case returns or throws, so no index from 1 to 43 leaves the
        // switch without a result.
        case  LAYOUT_VIEWRVITEMS: {
          if ("layout/view_rv_items_0".equals(tag)) {
            return new ViewRvItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rv_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every index stored
    // there returns or throws inside its case.
    return null;
  }

  /**
   * Variant that receives a layout as several views. It returns null for a null or empty array and
   * for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it only checks that the
   * first view has a tag, throwing RuntimeException if not, and then also returns null, since no
   * layout in this mapper is given a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first, so views[0] below cannot be read from a missing or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null element at index 0 would throw
      // NullPointerException here, but only for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view method, so an untagged view fails the
        // same way in both.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the known and the unknown layout paths end here with null once the tag check has
    // passed.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: the tag string a root view carries gives back its
   * R.layout id. For example, "layout/activity_vip_0" returns R.layout.activity_vip. Null, or any
   * string that is not a key in InnerLayoutIdLookup, returns 0, the same value that marks an
   * unknown layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer. The null test before returning avoids the
    // NullPointerException that unboxing a missing entry into int would raise.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable by its numeric id through InnerBrLookup. For example, id 6 gives
   * "user" and id 0 gives "_all". An id with no entry, such as 8 or any negative id, gives null
   * because SparseArray.get returns null for a missing key, so callers must accept a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId, no conversion follows the lookup, so a missing entry passes through
    // unchanged as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports one other mapper, the base adapters mapper from the androidx data binding library, as
   * this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new mapper instance are made on each call; the capacity of 1 matches the
    // single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-id names in a nested class. Its static initializer runs the first time
   * sKeys is read, not when DataBinderMapperImpl itself loads. Java class initialization runs that
   * initializer once, even when several threads reach it at the same time.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 7 are filled, eight entries in all; 9 is only the starting capacity of the
     * SparseArray.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 holds "_all", and the variable names take ids 1 to 7 in order with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "msg");
      sKeys.put(2, "presenter");
      sKeys.put(3, "chat");
      sKeys.put(4, "itemClick");
      sKeys.put(5, "friend");
      sKeys.put(6, "user");
      sKeys.put(7, "liked");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder, keyed by tag and holding the R.layout id.
   * Like InnerBrLookup, it is filled on the first use of sKeys. Each key must be identical to the
   * literal in the matching switch case, or getLayoutId and getDataBinder would disagree about the
   * same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 43 entries, one per layout constant. A repeated key would replace the earlier value,
     * since HashMap.put keeps only the last one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // The R class is written in full here, while the outer class writes plain R. Both name the
      // same class in this package, so the resource ids agree with those in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/account_bind_0", com.zalrorel.winkchat.R.layout.account_bind);
      sKeys.put("layout/activity_add_user_info_0", com.zalrorel.winkchat.R.layout.activity_add_user_info);
      sKeys.put("layout/activity_bind_card_0", com.zalrorel.winkchat.R.layout.activity_bind_card);
      sKeys.put("layout/activity_bind_card_code_0", com.zalrorel.winkchat.R.layout.activity_bind_card_code);
      sKeys.put("layout/activity_buy_coin_0", com.zalrorel.winkchat.R.layout.activity_buy_coin);
      sKeys.put("layout/activity_coindetail_list_0", com.zalrorel.winkchat.R.layout.activity_coindetail_list);
      sKeys.put("layout/activity_fu_base_0", com.zalrorel.winkchat.R.layout.activity_fu_base);
      sKeys.put("layout/activity_get_coin_0", com.zalrorel.winkchat.R.layout.activity_get_coin);
      sKeys.put("layout/activity_getcoindetail_list_0", com.zalrorel.winkchat.R.layout.activity_getcoindetail_list);
      sKeys.put("layout/activity_html_0", com.zalrorel.winkchat.R.layout.activity_html);
      sKeys.put("layout/activity_input_phone_num_0", com.zalrorel.winkchat.R.layout.activity_input_phone_num);
      sKeys.put("layout/activity_liked_0", com.zalrorel.winkchat.R.layout.activity_liked);
      sKeys.put("layout/activity_match_0", com.zalrorel.winkchat.R.layout.activity_match);
      sKeys.put("layout/activity_my_coin_0", com.zalrorel.winkchat.R.layout.activity_my_coin);
      sKeys.put("layout/activity_mygift_list_0", com.zalrorel.winkchat.R.layout.activity_mygift_list);
      sKeys.put("layout/activity_rank_list_0", com.zalrorel.winkchat.R.layout.activity_rank_list);
      sKeys.put("layout/activity_select_country_0", com.zalrorel.winkchat.R.layout.activity_select_country);
      sKeys.put("layout/activity_select_tag_0", com.zalrorel.winkchat.R.layout.activity_select_tag);
      sKeys.put("layout/activity_session_0", com.zalrorel.winkchat.R.layout.activity_session);
      sKeys.put("layout/activity_setting_0", com.zalrorel.winkchat.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.zalrorel.winkchat.R.layout.activity_splash);
      sKeys.put("layout/activity_user_home_0", com.zalrorel.winkchat.R.layout.activity_user_home);
      sKeys.put("layout/activity_vip_0", com.zalrorel.winkchat.R.layout.activity_vip);
      sKeys.put("layout/activity_vod_main_0", com.zalrorel.winkchat.R.layout.activity_vod_main);
      sKeys.put("layout/avchat_activity_0", com.zalrorel.winkchat.R.layout.avchat_activity);
      sKeys.put("layout/bottom_three_0", com.zalrorel.winkchat.R.layout.bottom_three);
      sKeys.put("layout/call_buy_coin_0", com.zalrorel.winkchat.R.layout.call_buy_coin);
      sKeys.put("layout/item_black_0", com.zalrorel.winkchat.R.layout.item_black);
      sKeys.put("layout/item_meet_user_0", com.zalrorel.winkchat.R.layout.item_meet_user);
      sKeys.put("layout/jubao_layout_0", com.zalrorel.winkchat.R.layout.jubao_layout);
      sKeys.put("layout/login_0", com.zalrorel.winkchat.R.layout.login);
      sKeys.put("layout/msg_item_0", com.zalrorel.winkchat.R.layout.msg_item);
      sKeys.put("layout/msg_title_layout_0", com.zalrorel.winkchat.R.layout.msg_title_layout);
      sKeys.put("layout/setting_bind_email_0", com.zalrorel.winkchat.R.layout.setting_bind_email);
      sKeys.put("layout/setting_bind_phone_0", com.zalrorel.winkchat.R.layout.setting_bind_phone);
      sKeys.put("layout/setting_change_phone_0", com.zalrorel.winkchat.R.layout.setting_change_phone);
      sKeys.put("layout/setting_privacy_0", com.zalrorel.winkchat.R.layout.setting_privacy);
      sKeys.put("layout/talked_recylerview_item_0", com.zalrorel.winkchat.R.layout.talked_recylerview_item);
      sKeys.put("layout/userinfo_edit_0", com.zalrorel.winkchat.R.layout.userinfo_edit);
      sKeys.put("layout/view_liked_item_0", com.zalrorel.winkchat.R.layout.view_liked_item);
      sKeys.put("layout/view_ranklist_items_0", com.zalrorel.winkchat.R.layout.view_ranklist_items);
      sKeys.put("layout/view_rv_item_0", com.zalrorel.winkchat.R.layout.view_rv_item);
      // Adding a layout takes a new LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a switch
      // case and an import of its binding class for getDataBinder, and a key here, with the same
      // tag string in the case and the key.
      sKeys.put("layout/view_rv_items_0", com.zalrorel.winkchat.R.layout.view_rv_items);
    }
  }
}
