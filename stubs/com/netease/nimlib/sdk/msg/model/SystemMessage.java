// Stand-in for the messaging SDK's SystemMessage (not served by any registry): a friend request or its answer;
// getAttachObject is the AddFriendNotify.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import java.io.Serializable;

public interface SystemMessage extends Serializable {
    long getMessageId();

    SystemMessageType getType();

    String getFromAccount();

    String getContent();

    long getTime();

    SystemMessageStatus getStatus();

    boolean isUnread();

    Object getAttachObject();
}
