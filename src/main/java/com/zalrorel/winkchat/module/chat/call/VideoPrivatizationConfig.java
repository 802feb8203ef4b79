package com.zalrorel.winkchat.module.chat.call;

import android.content.Context;

import com.netease.nimlib.sdk.avchat.model.AVChatServerAddresses;

/**
 * 音视频私有化服务器配置
 */
public class VideoPrivatizationConfig {

    /**
     * 本应用没有私有化部署的音视频服务器，返回 null 即使用云信公共服务器
     */
    public static AVChatServerAddresses getServerAddresses(Context context) {
        return null;
    }
}
