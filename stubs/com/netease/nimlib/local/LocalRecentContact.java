// Part of the stand-in for the messaging SDK (not served by any registry): one account's conversation with
// another, holding the last message and the unread count.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

final class LocalRecentContact implements RecentContact {
    private final String contactId;
    int unreadCount;
    String content;
    long time;
    MsgTypeEnum msgType;
    MsgAttachment attachment;

    LocalRecentContact(String contactId) {
        this.contactId = contactId;
    }

    void setLastMessage(LocalMessage message) {
        content = message.getContent();
        time = message.getTime();
        msgType = message.getMsgType();
        attachment = message.getAttachment();
    }

    /** What the app gets: a copy, as the SDK hands out. */
    LocalRecentContact copy() {
        LocalRecentContact copy = new LocalRecentContact(contactId);
        copy.unreadCount = unreadCount;
        copy.content = content;
        copy.time = time;
        copy.msgType = msgType;
        copy.attachment = attachment;
        return copy;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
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
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }
}
