// Stand-in for the call SDK's AVChatStateObserver (not served by any registry): the state of the call on
// this device. The stand-in reports joining the channel, the peer joining and the call being established; no
// media flows, so no frames, device or network events are reported.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

public interface AVChatStateObserver {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onCallEstablished();

    void onConnectionTypeChanged(int netType);

    void onDeviceEvent(int code, String desc);

    void onLowStorageSpaceWarning(long availableSize);

    void onFirstVideoFrameRendered(String account);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);
}
