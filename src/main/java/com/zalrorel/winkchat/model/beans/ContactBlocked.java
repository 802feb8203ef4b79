/*
 * Mutable holder of an id string, a UserInfoBean.ResultBean user and an int time, each with a
 * plain getter and setter and no checks, so unset fields read null or 0.
 */
package com.zalrorel.winkchat.model.beans;

public class ContactBlocked extends RCallback {

    private String id;
    private UserInfoBean.ResultBean user;
    private int time;

    public void setId(String id) {
        this.id = id;
    }

    public void setUser(UserInfoBean.ResultBean user) {
        this.user = user;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public UserInfoBean.ResultBean getUser() {
        return user;
    }

    public int getTime() {
        return time;
    }
}
