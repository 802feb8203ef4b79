/*
 * Plain mutable holder for one user's coin and diamond balances, diamond in and out totals, money
 * and gift counters and an encrypted flag. Each value has a getter and setter pair that stores it
 * unchanged, with no validation or derived values, so nothing here keeps the totals consistent
 * with each other.
 */
package com.zalrorel.winkchat.model.beans;

public class MyCoinBean {
    private String user_id;
    private int coin;
    private int diamond;
    /**
     * All counters are plain ints with no range check, so negative values are accepted as given.
     */
    private int diamond_in;
    private int diamond_out;
    private int money_in;
    private int gift_in;
    private int gift_unpicked;
    /**
     * Only stored and returned here; nothing in this class reads it or changes how the other
     * values are held.
     */
    private boolean encrypted;

    public int getDiamond_out() {
        return diamond_out;
    }

    public void setDiamond_out(int diamond_out) {
        this.diamond_out = diamond_out;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getDiamond_in() {
        return diamond_in;
    }

    public void setDiamond_in(int diamond_in) {
        this.diamond_in = diamond_in;
    }

    public int getMoney_in() {
        return money_in;
    }

    public void setMoney_in(int money_in) {
        this.money_in = money_in;
    }

    public int getGift_in() {
        return gift_in;
    }

    public void setGift_in(int gift_in) {
        this.gift_in = gift_in;
    }

    public int getGift_unpicked() {
        return gift_unpicked;
    }

    public void setGift_unpicked(int gift_unpicked) {
        this.gift_unpicked = gift_unpicked;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
