// Stand-in for the messaging SDK's SystemMessageService (not served by any registry): the logged-in account's
// system messages (friend requests and answers), newest first.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public interface SystemMessageService {
    List<SystemMessage> querySystemMessagesBlock(int offset, int limit);

    List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit);

    int querySystemMessageUnreadCountBlock();

    void setSystemMessageRead(long messageId);

    void deleteSystemMessage(long messageId);
}
