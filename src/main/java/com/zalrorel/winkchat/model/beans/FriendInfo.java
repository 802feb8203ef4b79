package com.zalrorel.winkchat.model.beans;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

/**
 * A row of the friends list, filled from the IM user info.
 */
public class FriendInfo {
    private String account;
    private String name;
    private int age;
    private GenderEnum sex;
    private String avater;
    private String countty;
    private boolean vip;
    private boolean online;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public GenderEnum getSex() {
        return sex;
    }

    public void setSex(GenderEnum sex) {
        this.sex = sex;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getCountty() {
        return countty;
    }

    public void setCountty(String countty) {
        this.countty = countty;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
