// Stand-in for the messaging SDK's IMMessage (not served by any registry): one message as this device keeps it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    String getFromAccount();

    String getFromNick();

    MsgDirectionEnum getDirect();

    long getTime();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();

    MsgStatusEnum getStatus();

    AttachStatusEnum getAttachStatus();

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    void setRemoteExtension(Map<String, Object> remoteExtension);
}
