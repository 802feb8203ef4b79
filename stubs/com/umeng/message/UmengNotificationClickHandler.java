// Stand-in for Umeng push's UmengNotificationClickHandler (not served by any registry): what runs
// when a push notification is tapped. No push service exists here, so it is never called.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
