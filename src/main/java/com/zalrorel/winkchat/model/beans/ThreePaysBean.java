package com.zalrorel.winkchat.model.beans;

import java.io.Serializable;

/**
 * A bound third-party payment account (Alipay).
 */
public class ThreePaysBean implements Serializable {
    private String id;
    private String account;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }
}
