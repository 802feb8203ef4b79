// Part of the stand-in for the messaging SDK (not served by any registry): a message as one account keeps it.
// The sender and the receiver each keep their own copy under the same uuid.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

public final class LocalMessage implements IMMessage {
    private final String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String fromNick;
    private MsgDirectionEnum direct;
    private long time;
    private final MsgTypeEnum msgType;
    private String content;
    private MsgAttachment attachment;
    private MsgStatusEnum status;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;

    private LocalMessage(String uuid, MsgTypeEnum msgType) {
        this.uuid = uuid;
        this.msgType = msgType;
    }

    /** A new message of the logged-in account, not yet sent. */
    public static LocalMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        LocalMessage message = new LocalMessage(UUID.randomUUID().toString(), msgType);
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.fromAccount = LocalIm.get().account();
        message.fromNick = LocalIm.get().nickOf(message.fromAccount);
        message.direct = MsgDirectionEnum.Out;
        message.time = System.currentTimeMillis();
        message.status = MsgStatusEnum.sending;
        return message;
    }

    /** The receiver's copy: same uuid, time, sender and content, kept in the session with the sender. */
    LocalMessage receivedCopy(MsgAttachment receivedAttachment) {
        LocalMessage copy = new LocalMessage(uuid, msgType);
        copy.sessionId = fromAccount;
        copy.sessionType = sessionType;
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.direct = MsgDirectionEnum.In;
        copy.time = time;
        copy.content = content;
        copy.attachment = receivedAttachment;
        copy.status = MsgStatusEnum.success;
        copy.attachStatus = attachStatus;
        copy.remoteExtension = remoteExtension;
        return copy;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
