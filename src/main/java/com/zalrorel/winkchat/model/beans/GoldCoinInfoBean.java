package com.zalrorel.winkchat.model.beans;

/**
 * One coin or diamond bill row: text, time (epoch seconds), signed amount.
 */
public class GoldCoinInfoBean {
    private long id;
    private String text;
    private int time;
    private int income;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getTime() {
        return time;
    }

    public int getIncome() {
        return income;
    }
}
