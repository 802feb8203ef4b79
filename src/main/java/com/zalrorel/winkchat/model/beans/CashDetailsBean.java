package com.zalrorel.winkchat.model.beans;

/**
 * One withdrawal: diamonds, time (epoch seconds), status 0 checking / 1 paid / 2 refused.
 */
public class CashDetailsBean {
    private long id;
    private int diamond;
    private long time;
    private int status;

    public long getId() {
        return id;
    }

    public int getDiamond() {
        return diamond;
    }

    public long getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
