package com.zalrorel.winkchat.model.beans;

/**
 * A user who liked me; isFriend when the like is mutual.
 */
public class Liked {
    private boolean isFriend;
    private User user;

    public boolean getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public User getUser() {
        return user;
    }
}
