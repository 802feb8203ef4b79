// Stand-in for the call SDK's AVChatAttachment (not served by any registry): the record of a finished call in
// the chat history; the duration is in seconds, 0 for a call that never connected.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    private final int duration;

    public AVChatAttachment(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"duration\":" + duration + "}";
    }
}
