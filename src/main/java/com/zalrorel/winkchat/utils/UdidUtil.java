package com.zalrorel.winkchat.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id sent with sign-in. It is the system's ANDROID_ID, or a random id kept in the
 * preferences when the system gives none.
 */
public class UdidUtil {

    public static String UDID_ID = "";

    public static void getUdid(Context context) {
        String udid = SPUtil.readString("app", "udid");
        if (TextUtils.isEmpty(udid)) {
            udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(udid)) {
                udid = UUID.randomUUID().toString().replace("-", "");
            }
            SPUtil.write("app", "udid", udid);
        }
        UDID_ID = udid;
    }
}
