/*
 * Read-only id, User and int time; all start at zero or null.
 */
package com.zalrorel.winkchat.model.beans;

public class Call {
    private long id;
    private User user;
    private int time;

    public long getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public int getTime() {
        return time;
    }
}
