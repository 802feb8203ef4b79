/*
 * Row data for one conversation: contact id, nickname, last content, avatar, message type, id,
 * unread count and friend, online and VIP flags. Most accessors are plain, but the time is stored
 * only as display text, formatted once when setTime is called.
 */
package com.zalrorel.winkchat.model.beans;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRecord {
    private String contactId;
    private String chaterNick;
    private String content;
    private String msgTime;
    private String avater;
    private MsgTypeEnum msgType; //消息类型
    /**
     * Starts false and unreadCount starts 0, so a fresh record shows no pending request and no
     * unread messages.
     */
    private boolean isAddFriend = false;
    private int unreadCount = 0;

    private long    messageId;
    private boolean isOnline; // 如果 是在线的用户才 为true；
    private boolean isVip;    // 如果 是vip 为true；


    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getChaterNick() {
        return chaterNick;
    }

    public void setChaterNick(String chaterNick) {
        this.chaterNick = chaterNick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;

    }

    /**
     * Returns the formatted text from setTime, not milliseconds, and null if setTime was never
     * called.
     */
    public String getTime() {
        return msgTime;
    }

    /**
     * Converts epoch milliseconds to "MM-dd HH:mm" in the device's default time zone, for example
     * 0L in UTC gives "01-01 00:00". The year and seconds are dropped and the raw value is not
     * kept, so records cannot be sorted by this string across years. A new formatter per call
     * avoids sharing a SimpleDateFormat, which is not thread-safe.
     */
    public void setTime(long msgTime) {
        Date dateTime = new Date(msgTime);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        this.msgTime =format.format(dateTime);
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public boolean getIsAddFriend() {
        return isAddFriend;
    }

    public void setIsAddFriend(boolean isAddFriend) {
        this.isAddFriend = isAddFriend;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    /**
     * Both flags default to false and only change through setVip and setOnline.
     */
    public boolean isVip() {
        return isVip;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
