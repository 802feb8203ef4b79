// Part of the stand-in for the messaging SDK (not served by any registry): a friend system message kept by
// its receiver.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

final class LocalSystemMessage implements SystemMessage {
    private final long messageId;
    private final String fromAccount;
    private final String content;
    private final long time;
    private final AddFriendNotify notify;
    boolean unread = true;

    LocalSystemMessage(long messageId, String fromAccount, String content, AddFriendNotify notify) {
        this.messageId = messageId;
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = System.currentTimeMillis();
        this.notify = notify;
    }

    @Override
    public long getMessageId() {
        return messageId;
    }

    @Override
    public SystemMessageType getType() {
        return SystemMessageType.AddFriend;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public SystemMessageStatus getStatus() {
        return SystemMessageStatus.init;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public Object getAttachObject() {
        return notify;
    }
}
