/*
 * Per-user settings and flags: a cc string, message and call notification switches, a VIP flag and
 * a cs flag, each with a plain getter and setter and no checks.
 */
package com.zalrorel.winkchat.model.beans;

public class UserInfoEx {
    private String cc;//国籍
    /**
     * Boolean fields default to false, so notifications read as off and VIP as not set until a
     * setter is called.
     */
    private boolean notify_call;
    private boolean notify_msg;
    private boolean vip;
    private boolean cs;

    public boolean isCs() {
        return cs;
    }

    public void setCs(boolean cs) {
        this.cs = cs;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isNotify_msg() {
        return notify_msg;
    }

    public void setNotify_msg(boolean notify_msg) {
        this.notify_msg = notify_msg;
    }

    public boolean isNotify_call() {
        return notify_call;
    }

    public void setNotify_call(boolean notify_call) {
        this.notify_call = notify_call;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }
}
