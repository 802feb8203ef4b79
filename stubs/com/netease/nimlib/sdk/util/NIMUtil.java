// Stand-in for the messaging SDK's NIMUtil (not served by any registry): the stand-in runs in the app's one
// process, so that process is the main one.
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
