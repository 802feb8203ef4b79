package com.zalrorel.winkchat.model.beans;

/**
 * A match region of the config: code, name, coin price (as text) and whether it is VIP-only.
 */
public class AreaOption {
    private String code;
    private String name;
    private String coin;
    private boolean vip;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCoin() {
        return coin;
    }

    public boolean isVip() {
        return vip;
    }
}
