package com.zalrorel.winkchat.model.beans;

/**
 * One row of the "we talked" list: a past call partner, when (epoch seconds) and the stars given.
 */
public class Talked extends RCallback {
    private String id;
    private String time;
    private float star;
    private User user;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public float getStar() {
        return star;
    }

    public User getUser() {
        return user;
    }
}
