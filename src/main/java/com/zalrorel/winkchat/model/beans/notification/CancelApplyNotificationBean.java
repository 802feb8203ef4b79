package com.zalrorel.winkchat.model.beans.notification;

/**
 * IM notification that a user withdrew a call offer.
 */
public class CancelApplyNotificationBean {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
