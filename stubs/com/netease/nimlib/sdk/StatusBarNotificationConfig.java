// Stand-in for the messaging SDK's StatusBarNotificationConfig (not served by any registry): status-bar
// notification settings; the stand-in posts no notifications.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int ledARGB;
    public boolean vibrate;
    public boolean ring;
    public int ledOnMs;
    public int ledOffMs;
    public String notificationSound;
    public boolean downTimeToggle;
}
