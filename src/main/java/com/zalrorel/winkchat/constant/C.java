package com.zalrorel.winkchat.constant;

import android.content.Context;

import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.view.BaseApplication;

/**
 * Session state shared by every screen: the server and IM tokens, the signed-in user, the wallet
 * token and the notification vibrate/ring flag. SERVER_TOKEN starts as "" because it is sent as a
 * request header, and a header value may not be null.
 */
public class C {
    public static String SERVER_TOKEN = "";
    public static String USER_ID = "";
    public static String NIM_TOKEN = "";
    public static String USER_PHONE_NUM = "";
    public static String WALLET_TOKEN = "";

    /** Seconds of the last successful getConfig, sent back as its "since" value. */
    public static int configSuccessTime;

    /** Whether notifications vibrate and ring: the stored choice (SP app/SHOCK), on by default. */
    public static boolean canShock = readCanShock();

    public static boolean isCanShock() {
        return canShock;
    }

    private static boolean readCanShock() {
        // Before the application has started there are no preferences to read.
        Context app = BaseApplication.getApp();
        return app == null || SPUtil.readBoolean("app", "SHOCK", true);
    }
}
