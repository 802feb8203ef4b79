/*
 * Read-only pair of a Gift and an amount, defaulting to 0.
 */
package com.zalrorel.winkchat.model.beans;

public class Slot {
    private Gift gift;
    private int amount;

    public Gift getGift() {
        return gift;
    }

    public int getAmount() {
        return amount;
    }
}
