/*
 * Declares one nested enum of plain constants with no fields or methods. Code that uses it can
 * only compare the constants, switch on them, or read their name() and ordinal().
 */
package com.zalrorel.winkchat.model.http.retrofit;

public class ResponseType {
    /**
     * Constants are declared bare, so each ordinal follows declaration order. Inserting a constant
     * in the middle shifts the ordinal of every later one, which matters to any code that stores
     * or compares ordinal() values.
     */
    public enum type {
        BASE, SENDCODE, RESET_SEND_CODE, SIGN_IN, SMS_SIGN_IN, GET_NIM_TOKEN, GET_SEL_USER, UPDAT_STATUS,
        GET_HOT_MOMENT, GET_MOMENT, GET_TALK_LIST, GIFT_DONATE, GET_CONFIG,UPLOAD_VIDEO, DELETE_MOMENT,
        ADD_BLOCK, GET_BLOCKED, THIRD_SIGN_IN, UPDATE_GENDER, UPLOAD_PHOTO, UPLOAD_SHOT, UPLOAD_BITMAP,
        SET_NICK, SET_HEIGHT, SET_WEIGHT, GET_USER_INFO, GET_MY_TAGS,
        GET_MY_MONEY_TAG, GET_FIFT_LIST, GET_NOT_FIFT_LIST, GET_COIN_DETAIL,
        GET_DIAMONDS_COINS, BIND_PHONE2, GET_GIFT, DISABLE_TAG, SET_CC
        , SET_PASSWORD, WRITE_PASSWORD, GET_CARD_TYPE, BIND_CARD2, ENABLE_TAG, CREATE_TAG, BIND_CARD3
        , GET_UPDATE, CASH_OUT, DELETE_CARD, GET_3PAYS, BIND_3PAYS,
        GET_ORDER_INFO_BY_WX_PAY, GET_ORDER_INFO_BY_ALI_PAY, CHECK_ORDER_BY_ALI_PAY,
        CHECK_ORDER_BY_WX_PAY
        , GET_USER_FULL, GET_LIKEDS, GET_TALKEDS, DEL_TALKED, CALL_MATCH, CALL_REQUEST, CALL_ACCEPT
        , CALL_CREATE, LIKE, DAILY_SIGN_QUERY, DAILY_SIGN, GET_COIN, FEEDBACK, BIND_THREE, GET_ALL_BIND, DELETE_USER,FORGOT_PASSWORD1,FORGOT_PASSWORD2,
        TAX_DEDUCTION,USE_CODE,WITHDRAW_BILLS,FACE_NUMBER,SCREENSHOT,GET_HTML,GET_CS,
        GET_USER_STATUS,VIP_DAILY_REWARDS,VIP_QUERY_TODAY,
        WEB_AWARD_RULE,    //玩法提示
        REPORT_SCREEN_SHOT,//主播截屏上报
        HELP_REPORT,//帮助界面
        CACULATE_TALK_DURATION,//计算通话花费
        GETRANDOM_USER, GET_OFFERS,
        CANCEL_MATCH,//取消匹配
        CALL_HANGUP,//通话中挂断
        /**
         * DEFAULT is declared last, so its ordinal is always the highest of all the constants.
         */
        DEFAULT
    }
}
