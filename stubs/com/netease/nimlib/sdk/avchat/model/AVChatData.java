// Stand-in for the call SDK's AVChatData (not served by any registry): one call as seen by one side; account
// is the other side, extra the caller's extendMessage.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatData implements Serializable {
    private final long chatId;
    private final String account;
    private final String extra;

    public AVChatData(long chatId, String account, String extra) {
        this.chatId = chatId;
        this.account = account;
        this.extra = extra;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }

    public String getExtra() {
        return extra;
    }
}
