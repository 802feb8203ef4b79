package com.zalrorel.winkchat.model.beans;

/**
 * Online state of one user.
 */
public class UserStatus {
    private String user_id;
    private boolean online;

    public String getUser_id() {
        return user_id;
    }

    public boolean isOnline() {
        return online;
    }
}
