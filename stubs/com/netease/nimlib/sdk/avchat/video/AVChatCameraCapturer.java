// Stand-in for the call SDK's AVChatCameraCapturer (not served by any registry): the camera of a call; the
// stand-in opens no camera.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean front;

    AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    public void switchCamera() {
        front = !front;
    }
}
