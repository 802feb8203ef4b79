/*
 * Configuration handed to VideoChatKit.init, holding the entrance activity and notification icon
 * plus the action taken when the account is logged in elsewhere.
 */
package com.zalrorel.winkchat.module.chat.call;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.utils.AppManager;

/**
 * 音视频模块配置选项
 *
 */
public class VideoChatOptions {

    // 入口activity
    public Class<? extends Activity> entranceActivity;

    // Notification icon
    public int notificationIconRes;

    // 当被踢时的执行动作
    public void logout(Context context) {
        // 提示后退出应用
        Toast.makeText(context, context.getString(R.string.loginOtherSide), Toast.LENGTH_LONG).show();
        // Runs after the long toast is queued, so the whole app exits.
        AppManager.getAppManager().appExit(context);
    }
}
