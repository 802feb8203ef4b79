package com.zalrorel.winkchat.model.beans;

/**
 * VIP state; expired_at is in epoch seconds.
 */
public class VipBean {
    private boolean vip;
    private long expired_at;

    public boolean isVip() {
        return vip;
    }

    public long getExpired_at() {
        return expired_at;
    }
}
