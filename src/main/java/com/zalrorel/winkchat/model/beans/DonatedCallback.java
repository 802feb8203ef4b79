/*
 * Read-only ok flag wrapping a Donated result of three ints: coin, call_duration and amount. The
 * outer class has no setters, so only the nested values can change after construction.
 */
package com.zalrorel.winkchat.model.beans;

public class DonatedCallback extends RCallback {

    private boolean ok;
    private Donated result;

    public boolean isOk() {
        return ok;
    }

    public Donated getResult() {
        return result;
    }

    /**
     * Mutable nested holder; its ints start at 0 and accept any value, negatives included, since
     * no setter checks.
     */
    public static class Donated {


        private int coin;
        private int call_duration;
        private int amount;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getCall_duration() {
            return call_duration;
        }

        public void setCall_duration(int call_duration) {
            this.call_duration = call_duration;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
