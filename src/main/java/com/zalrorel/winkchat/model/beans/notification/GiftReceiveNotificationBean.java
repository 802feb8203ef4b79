/*
 * Mutable holder for a gift notification: a command string, sender id, gift id and amount, plus a
 * hit_id string and a hits count. Each field has a getter and setter and no validation.
 */
package com.zalrorel.winkchat.model.beans.notification;

public class GiftReceiveNotificationBean {

    private String command;
    private String from_id;
    private int gift_id;
    private int amount;
    private String hit_id;
    /**
     * hits is independent of amount here; nothing in this class links or checks the two, and both
     * default to 0.
     */
    private int hits;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getHit_id() {
        return hit_id;
    }

    public void setHit_id(String hit_id) {
        this.hit_id = hit_id;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }
}
