/*
 * In-memory chat message: a required uuid and direction, plus a time, message type, text, image
 * paths, gift attachment, title and send and attachment statuses. Three setters also switch the
 * message type to match the content they set: text for setContent, image for setLocalImage and
 * custom for setGift. The type therefore follows whichever of these ran last unless setMsgType is
 * called afterwards, so call order matters.
 */
package com.zalrorel.winkchat.model.beans;

import com.zalrorel.winkchat.model.extension.GiftReceiptAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class Msg {
    private Long time;
    private MsgDirectionEnum type;
    /**
     * Starts as text, so a message built without setting content or image still reports a text
     * type.
     */
    private MsgTypeEnum msgType = MsgTypeEnum.text;
    private String uuid;

    private GiftReceiptAttachment gift;
    private String thumb;
    private String path;
    private String content;
    private String title;
    private MsgStatusEnum msgStatus;
    private AttachStatusEnum attachStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Forces the type to text even if an image or gift was set earlier; the old thumb, path
        // and gift stay but no longer match the reported type.
        this.msgType = MsgTypeEnum.text;
        this.content = content;
    }

    public void setType(MsgDirectionEnum type) {
        this.type = type;
    }


    public MsgDirectionEnum getType() {
        return type;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * uuid and direction are the only values required at construction; time, statuses and content
     * stay null until set.
     */
    public Msg(String uuid, MsgDirectionEnum type) {
        this.uuid = uuid;
        this.type = type;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    /**
     * Overrides whatever type a content setter chose, with no check that the content fits.
     */
    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * One local file serves as both thumbnail and full path, and the type becomes image.
     */
    public void setLocalImage(String thumb) {
        this.msgType = MsgTypeEnum.image;
        this.thumb = thumb;
        this.path = thumb;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    /**
     * With no time set, this returns the current clock, so each call on such a message can give a
     * different value.
     */
    public long getTime() {
        if (null == time) {
            return System.currentTimeMillis();
        }
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public GiftReceiptAttachment getGift() {
        return gift;
    }

    public void setGift(GiftReceiptAttachment gift) {
        // Switches the type to custom; setting a null gift still does so.
        this.msgType = MsgTypeEnum.custom;
        this.gift = gift;
    }
}
