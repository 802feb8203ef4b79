// Stand-in for the call SDK's AVChatOnlineAckEvent (not served by any registry): another device of the same
// account answered the call; this stand-in is the only device, so it never happens.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatOnlineAckEvent extends AVChatCommonEvent {
    private final byte clientType;
    private final AVChatEventType event;

    public AVChatOnlineAckEvent(long chatId, byte clientType, AVChatEventType event) {
        super(chatId);
        this.clientType = clientType;
        this.event = event;
    }

    public byte getClientType() {
        return clientType;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
