// Stand-in for Umeng's UMConfigure (common SDK, not served by any registry): start-up of the
// analytics/push services, which this replacement does not have; init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
