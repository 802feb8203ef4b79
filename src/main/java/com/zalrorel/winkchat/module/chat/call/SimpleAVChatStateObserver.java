package com.zalrorel.winkchat.module.chat.call;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/**
 * 音视频状态观察者的空实现，子类只重写需要的回调；帧过滤默认放行
 */
public abstract class SimpleAVChatStateObserver implements AVChatStateObserver {

    @Override
    public void onConnectionTypeChanged(int netType) {
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onCallEstablished() {
    }

    @Override
    public void onDeviceEvent(int code, String desc) {
    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return true;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    @Override
    public void onFirstVideoFrameRendered(String account) {
    }
}
