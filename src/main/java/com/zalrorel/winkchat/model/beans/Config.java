/*
 * Holds the server's system configuration: a string ok value and a nested result with tags, gifts,
 * match areas, support strings, report reasons, coin amounts and Android product offers.
 * saveConfig stores the raw JSON string through SPUtil under fixed names, and getConfig reads it
 * back and parses it with Gson, so getConfig returns null until something has been saved.
 * getImgOfIndex builds on getConfig, reparsing the stored JSON on every call before searching the
 * gift list by id.
 */
package com.zalrorel.winkchat.model.beans;

import com.google.gson.Gson;
import com.zalrorel.winkchat.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class Config extends RCallback{

    private String ok;
    private result result;

    public String getOk() {
        return ok;
    }

    public Config.result getResult() {
        return result;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setResult(Config.result result) {
        this.result = result;
    }

    /**
     * 保存配置
     */
    public static void saveConfig(String config) {
        // Stores the string exactly as given, with no parsing; a malformed string is accepted here
        // and only fails later, when getConfig passes it to Gson, which throws on bad JSON.
        SPUtil.write("winkchat.config", "sys_config", config);
    }

    /**
     * 加载配置
     */
    public static Config getConfig() {
        // Uses the same two names as saveConfig; a null read means nothing is stored, and the
        // method returns null.
        String json = SPUtil.readString("winkchat.config", "sys_config");
        if (json != null) {
            // A new Gson and a full parse on every call; nothing is cached, so frequent callers
            // pay the parse cost each time.
            Gson gson = new Gson();
            Config config = gson.fromJson(json, Config.class);
            // Gson returns null for empty input, so this check turns an empty stored string into
            // the same null result as a missing one.
            if (config != null) {
                return config;
            }
        }
        return null;
    }


    /**
     * Looks up the big cover image URL of the gift whose id equals index, using freshly loaded
     * config, and returns an empty string rather than null on every miss: no stored config, no
     * gifts, no matching id, or a match without video or cover.
     */
    public static String getImgOfIndex(int index) {
        Config config = Config.getConfig();
        if (config != null && config.getResult().getGifts().size() > 0) {
            List<Gift> gifts = config.getResult().getGifts();
            int len = gifts.size();
            for (int i = 0; i < len; i++) {
                Gift children = gifts.get(i);
                // Compares against each gift's id, not its position: with gifts of ids 3 and 7,
                // index 7 matches the second entry, while index 1 matches nothing and yields "".
                if (children.getId() == index) {
                    // The first matching id ends the search, so a later gift with a duplicate id
                    // is never reached.
                    if (children.getVideo() != null && children.getVideo().getCover() != null) {
                        return children.getVideo().getCover().getBig_url();
                    }
                    return "";
                }
            }
        }
        return "";
    }


    /**
     * Nested payload of the config response. Getters for tags, gifts, match_areas and
     * android_products pass null through, while getCs and getReport_reason replace a null with a
     * new empty list.
     */
    public static class result {
        private int max_tags;
        private int meet_price;
        private List<Tag> tags;
        private List<Gift> gifts;
        private List<AreaOption> match_areas;
        private List<String> cs;
        private List<ReportReasonBean> report_reason;

        public List<Integer> getSign_coin7() {
            return sign_coin7;
        }

        public void setSign_coin7(List<Integer> sign_coin7) {
            this.sign_coin7 = sign_coin7;
        }

        /**
         * Elements are boxed Integers, so a null element throws NullPointerException when unboxed
         * to int.
         */
        private List<Integer> sign_coin7;
        private int daily_sign_coin;
        private int weekly_sign_coin;
        private int share_coin;
        private int vip_daily_coin;
        private int ad_coin;
        private int match_cost;
        private int register_age;
        private int used_invite_code_coin;
        private List<AndroidProductsBean> android_products;

        public int getMeet_price() {
            return meet_price;
        }

        public void setMeet_price(int meet_price) {
            this.meet_price = meet_price;
        }

        public void setMax_tags(int max_tags) {
            this.max_tags = max_tags;
        }

        public void setTags(List<Tag> tags) {
            this.tags = tags;
        }

        public void setGifts(List<Gift> gifts) {
            this.gifts = gifts;
        }

        public void setMatch_areas(List<AreaOption> match_areas) {
            this.match_areas = match_areas;
        }

        public List<String> getCs() {
            // The substitute empty list is not stored back into cs, so anything added to it is
            // lost; setCs is needed to keep a list.
            return cs == null ? new ArrayList<String>() : cs;
        }

        public void setCs(List<String> cs) {
            this.cs = cs;
        }

        public List<ReportReasonBean> getReport_reason() {
            // Same rule as getCs: a fresh empty list on each call while report_reason is null,
            // never saved into the field.
            return report_reason == null ? new ArrayList<ReportReasonBean>() : report_reason;
        }

        public void setReport_reason(List<ReportReasonBean> report_reason) {
            this.report_reason = report_reason;
        }

        public List<Tag> getTags() {
            return tags;
        }

        public int getMax_tags() {
            return max_tags;
        }

        public List<Gift> getGifts() {
            return gifts;
        }

        public List<AreaOption> getMatch_areas() {
            return match_areas;
        }

        public int getDaily_sign_coin() {
            return daily_sign_coin;
        }

        public void setDaily_sign_coin(int daily_sign_coin) {
            this.daily_sign_coin = daily_sign_coin;
        }

        public int getWeekly_sign_coin() {
            return weekly_sign_coin;
        }

        public void setWeekly_sign_coin(int weekly_sign_coin) {
            this.weekly_sign_coin = weekly_sign_coin;
        }

        public int getShare_coin() {
            return share_coin;
        }

        public void setShare_coin(int share_coin) {
            this.share_coin = share_coin;
        }

        public int getVip_daily_coin() {
            return vip_daily_coin;
        }

        public void setVip_daily_coin(int vip_daily_coin) {
            this.vip_daily_coin = vip_daily_coin;
        }

        public int getAd_coin() {
            return ad_coin;
        }

        public void setAd_coin(int ad_coin) {
            this.ad_coin = ad_coin;
        }

        public int getMatch_cost() {
            return match_cost;
        }

        public void setMatch_cost(int match_cost) {
            this.match_cost = match_cost;
        }

        public int getRegister_age() {
            return register_age;
        }

        public void setRegister_age(int register_age) {
            this.register_age = register_age;
        }

        public int getUsed_invite_code_coin() {
            return used_invite_code_coin;
        }

        public void setUsed_invite_code_coin(int used_invite_code_coin) {
            this.used_invite_code_coin = used_invite_code_coin;
        }

        public List<AndroidProductsBean> getAndroid_products() {
            return android_products;
        }

        public void setAndroid_products(List<AndroidProductsBean> android_products) {
            this.android_products = android_products;
        }


        /**
         * One purchasable product offer. days, coin, price and old_price are held as Strings, and
         * nothing here parses or checks them.
         */
        public static class AndroidProductsBean {

            private String id;
            private String type;
            private String name;
            private String days;
            private String coin;
            private String price;
            private String old_price;
            private String description;
            /**
             * Public and not transient, so Gson writes isSelect when it serializes a product and
             * reads it when the JSON has it; it defaults to false.
             */
            public boolean isSelect = false;

            public String getDescription() {
                // A null description becomes "", while every other getter here returns null as is.
                return description == null ? "" : description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }


        /**
         * Plain id, title and description triple; an unset id reads as 0.
         */
        public static class ReportReasonBean {

            private int id;
            private String title;
            private String description;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
