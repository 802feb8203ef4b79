package com.zalrorel.winkchat.model.beans;

import java.util.List;

/**
 * Another user as listed by the meet, offer, talked and match calls.
 */
public class User {
    private String id;
    private String name;
    private int gender;
    private int age;
    private String cc;
    private int distance;
    private int height;
    private int weight;
    private boolean vip;
    private boolean online;
    private Photo photo;
    private List<Tag> tags;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Same value as getGender(); some callers read it under this name.
     */
    public int isGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    /**
     * Same value as getAge(); some callers read it under this name.
     */
    public int isAge() {
        return age;
    }

    public String getCc() {
        return cc;
    }

    public int getDistance() {
        return distance;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isOnline() {
        return online;
    }

    public Photo getPhoto() {
        return photo;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
