// Stand-in for the messaging SDK's RecentContact (not served by any registry): one conversation of the
// logged-in account with its last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface RecentContact {
    String getContactId();

    int getUnreadCount();

    String getContent();

    long getTime();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();
}
