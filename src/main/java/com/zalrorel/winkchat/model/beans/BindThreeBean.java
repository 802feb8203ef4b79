package com.zalrorel.winkchat.model.beans;

/**
 * What the account is bound to: phone number and the third-party platforms.
 */
public class BindThreeBean {
    private String phone;
    private String qq;
    private String wx;
    private String fb;

    public String getphone() {
        return phone;
    }

    public String getqq() {
        return qq;
    }

    public String getwx() {
        return wx;
    }

    public String getfb() {
        return fb;
    }
}
