// Stand-in for the call SDK's AVChatVideoFrame (not served by any registry): a camera frame; the stand-in
// captures none.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
    public byte[] data;
    public int width;
    public int height;
    public int rotation;
}
