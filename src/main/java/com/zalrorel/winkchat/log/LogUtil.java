/*
 * Static logging helpers. Each one sends its message to the ILogUtil held by VideoChatKit when
 * there is one, and falls back to android.util.Log when there is not.
 */
package com.zalrorel.winkchat.log;

import android.util.Log;

import com.zalrorel.winkchat.module.chat.call.VideoChatKit;

public class LogUtil {

    public static void ui(String msg) {
        // The logger is looked up on every call, so installing or removing one takes effect on the
        // next log line.
        ILogUtil iLogUtil = VideoChatKit.getiLogUtil();
        if (iLogUtil == null) {
            // With no logger installed, UI messages are logged at info level under the fixed tag
            // "ui".
            Log.i("ui", msg);
        } else {
            iLogUtil.ui(msg);
        }
    }

    public static void e(String tag, String msg) {
        ILogUtil iLogUtil = VideoChatKit.getiLogUtil();
        if (iLogUtil == null) {
            Log.e(tag, msg);
        } else {
            iLogUtil.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        ILogUtil iLogUtil = VideoChatKit.getiLogUtil();
        if (iLogUtil == null) {
            Log.i(tag, msg);
        } else {
            iLogUtil.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        ILogUtil iLogUtil = VideoChatKit.getiLogUtil();
        if (iLogUtil == null) {
            Log.d(tag, msg);
        } else {
            iLogUtil.d(tag, msg);
        }
    }
}
