// Stand-in for the call SDK's AVChatControlEvent (not served by any registry): a control command from the
// other side of a call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent extends AVChatCommonEvent {
    private final byte controlCommand;

    public AVChatControlEvent(long chatId, byte controlCommand) {
        super(chatId);
        this.controlCommand = controlCommand;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
