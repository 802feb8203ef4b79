package com.zalrorel.winkchat.module.chat.call;

/**
 * 通话状态，VideoChatController 释放 RTC 时据此决定是否先关闭视频
 */
public enum CallStateEnum {
    VIDEO,
    AUDIO,
    OUTGOING_VIDEO_CALLING,
    VIDEO_CONNECTING
}
