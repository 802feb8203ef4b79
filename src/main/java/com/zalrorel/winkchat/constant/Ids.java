/*
 * Integer ids, one per in-app entry point such as a VIP purchase, a gold purchase or a check-in
 * prompt, kept as plain int constants so callers can pass them around as numbers. The ids from 1
 * through 20 each appear exactly once, but they are not declared in numeric order, and the
 * ThirdPlat_ group at the end uses its own numbering.
 */
package com.zalrorel.winkchat.constant;

/*
 *id类型
 * 1. 用于找前统计埋点
 * */
public class Ids {
    //主页筛选
    public static final int HOME_FILTER = 1;

    //主页广告弹窗
    public static final int HOME_CHECKIN_VIP = 2;

    //--------------------------video_match--------------------------

    //视频聊天拨打礼物
    public static final int VIDEO_GIFT_RECHARGE = 3;
    //视频聊天快速充值
    public static final int VIDEO_FAST_RECHATGE = 4;

    //--------------------------video_match--------------------------

    //--------------------------user_my--------------------------

    //用户我的vip充值,获取点入记录
    public static final int MY_VIP = 5;
    //用户我的金币购买,获取点入记录
    public static final int MY_BUY_GOLD = 6;
    //用户我的赚取金币签到获取点入记录
    public static final int MY_EARN_GOLD_CHECKIN_VIP = 7;
    //用户我的赚取金币好友邀请获取点入记录
    public static final int MY_EARN_GOLD_VIP_GIFT = 8;

    //--------------------------user_my--------------------------

    //--------------------------discover--------------------------

    //发现页短视频充值礼物
    public static final int FIND_CHECKIN_VIP = 13;
    /**
     * Declared after FIND_CHECKIN_VIP (13) but numbered 12, and the ids below are scattered in the
     * same way, so scan the whole list before adding one; the next unused id is 21.
     */
    public static final int FIND_SHORT_VIDEO_GIFT_RECHARGE = 12;


    public static final int MSG_FRIEND_LIST_VIP = 9;

    public static final int MSG_LIKE_ME = 10;

    public static final int MSG_CHECKIN_VIP = 11;

    public static final int FIND_CARD_CHECKIN_VIP = 14;

    public static final int FIND_CARD_BUY_GOLD = 15;

    public static final int ADD_FRIEND_BUY_VIP = 18;

    public static final int FIND_CARD_GIFT_LIST_BUY_GOLD = 20;

    public static final int VIDEO_MATCHING_BUY_VIP = 16;

    public static final int MSG_CHAT_BUY_VIP = 17;

    public static final int HOME_FILTER_VIP_SELECT = 19;

    //--------------------------discover--------------------------

    public static final int ThirdPlat_Weibo = 0;

    /**
     * The ThirdPlat_ values reuse numbers from the ids above (1 here equals HOME_FILTER), so a
     * bare int doesn't show which group it belongs to.
     */
    public static final int ThirdPlat_Wechat = 1;

    public static final int ThirdPlat_QQ = 4;

    public static final int ThirdPlat_Facebook = 16;

    public static final int ThirdPlat_Twitter = 17;

    public static final int ThirdPlat_Linkedin = 22;

    public static final int ThirdPlat_Instagram = 25;
}
