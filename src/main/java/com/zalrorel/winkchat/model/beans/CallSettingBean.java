package com.zalrorel.winkchat.model.beans;

/**
 * One entry of the in-call settings list: icon and label.
 */
public class CallSettingBean {
    private int resId;
    private String content;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
