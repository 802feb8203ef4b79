package com.zalrorel.winkchat.model.beans;

import java.util.List;

/**
 * Reply of v1/gift/getReceipts: received gifts, with the givers and gifts they refer to.
 */
public class GiftBean {
    private List<ReceiptsBean> receipts;
    private List<UsersBean> users;
    private List<GiftsBean> gifts;

    public List<ReceiptsBean> getReceipts() {
        return receipts;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public static class ReceiptsBean {
        private int id;
        private String from_id;
        private int gift_id;
        private int amount;
        private int time;
        /**
         * Epoch seconds when picked up, 0 while not picked up.
         */
        private int picked_at;

        public int getId() {
            return id;
        }

        public String getFrom_id() {
            return from_id;
        }

        public int getGift_id() {
            return gift_id;
        }

        public int getAmount() {
            return amount;
        }

        public int getTime() {
            return time;
        }

        public int getPicked_at() {
            return picked_at;
        }

        public void setPicked_at(int picked_at) {
            this.picked_at = picked_at;
        }
    }

    public static class UsersBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GiftsBean {
        private int id;
        private String name;
        private int coin;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCoin() {
            return coin;
        }
    }
}
