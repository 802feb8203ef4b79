package com.zalrorel.winkchat.model.beans.notification;

import com.zalrorel.winkchat.model.beans.User;

/**
 * IM notification of a user offering a call; hash is the accept hash for v1/call/accept.
 */
public class ApplyNotificationBean {
    private User user;
    private String hash;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getHash() {
        return hash;
    }
}
