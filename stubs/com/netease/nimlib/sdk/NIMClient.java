// Stand-in for the messaging SDK's NIMClient (not served by any registry): the services it hands out work in
// this process, kept in memory (see com.netease.nimlib.local.LocalIm).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** A non-null LoginInfo logs that account in at once, as the SDK's auto login does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        LocalIm.get().init(options);
        if (info != null) {
            LocalIm.get().login(info);
        }
    }

    public static void toggleNotification(boolean on) {
        LocalIm.get().toggleNotification(on);
    }

    public static StatusCode getStatus() {
        return LocalIm.get().status();
    }

    public static <T> T getService(Class<T> clazz) {
        LocalIm service = LocalIm.get();
        if (!clazz.isInstance(service)) {
            throw new IllegalArgumentException("no such service: " + clazz.getName());
        }
        return clazz.cast(service);
    }
}
