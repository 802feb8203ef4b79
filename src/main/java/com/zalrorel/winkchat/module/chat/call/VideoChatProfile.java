package com.zalrorel.winkchat.module.chat.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.view.BaseApplication;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 音视频通话的全局状态：是否正在通话、来电是否来自好友，以及打开被叫界面
 */
public class VideoChatProfile {

    private static final String TAG = VideoChatProfile.class.getSimpleName();

    // 被叫界面在这段时间内没有启动（例如系统禁止后台启动界面）就挂断来电
    private static final long LAUNCH_TIMEOUT = 5000;

    private static VideoChatProfile instance;

    private boolean isAVChatting = false;

    private boolean isFromFriend = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AVChatData launchingData;

    private final Runnable launchTimeout = new Runnable() {
        @Override
        public void run() {
            AVChatData data = launchingData;
            launchingData = null;
            if (data == null) {
                return;
            }
            MatchLog.e(TAG, "被叫界面未能启动，挂断来电:" + data.getChatId());
            setAVChatting(false);
            AVChatManager.getInstance().hangUp2(data.getChatId(), null);
        }
    };

    public static VideoChatProfile getInstance() {
        if (instance == null) {
            synchronized (VideoChatProfile.class) {
                if (instance == null) {
                    instance = new VideoChatProfile();
                }
            }
        }
        return instance;
    }

    private VideoChatProfile() {
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean AVChatting) {
        isAVChatting = AVChatting;
    }

    public boolean isFromFriend() {
        return isFromFriend;
    }

    public void setFromFriend(boolean fromFriend) {
        isFromFriend = fromFriend;
    }

    /**
     * 打开被叫界面（VideoChatActivity 的来电模式）
     */
    public void launchActivity(final AVChatData data) {
        if (data == null) {
            return;
        }
        Context context = VideoChatKit.getContext() != null ? VideoChatKit.getContext() : BaseApplication.getApp();
        launchingData = data;
        handler.removeCallbacks(launchTimeout);
        handler.postDelayed(launchTimeout, LAUNCH_TIMEOUT);
        CallUtil.getInstance().incomingCall(context, data);
    }

    /**
     * 被叫界面已经启动
     */
    public void activityLaunched() {
        launchingData = null;
        handler.removeCallbacks(launchTimeout);
    }
}
