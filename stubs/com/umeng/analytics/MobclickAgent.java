// Stand-in for Umeng's MobclickAgent (analytics, not served by any registry): nothing is collected
// or sent; every call does nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onProfileSignIn(String provider, String puid) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
