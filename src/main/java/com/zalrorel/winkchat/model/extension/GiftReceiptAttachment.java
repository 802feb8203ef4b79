/*
 * Message attachment for the gift.receipt action, storing sender, gift, amount and moment fields.
 * CustomAttachParser creates it when an incoming action matches ACTION_TYPE and then calls
 * fromJson on it. parseData reads five keys from a JSON object into fields and packData writes the
 * same five back, so the two must change together.
 */
package com.zalrorel.winkchat.model.extension;

import com.alibaba.fastjson.JSONObject;

public class GiftReceiptAttachment extends CustomAttachment{

    /**
     * Public and not final, and CustomAttachParser compares incoming actions against it, so
     * changing it changes which messages parse as this type.
     */
    public static String ACTION_TYPE = "gift.receipt";

    private String from_id;//送礼人的ID
    private int gift_id;//礼物ID
    private int amount;//礼物数量
    private int moment_id;
    private String moment_cover;
    /**
     * Neither parsed nor packed, so it is set only through its setter.
     */
    private String from_name;

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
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

    public int getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(int moment_id) {
        this.moment_id = moment_id;
    }

    public String getMoment_cover() {
        return moment_cover;
    }

    public void setMoment_cover(String moment_cover) {
        this.moment_cover = moment_cover;
    }
    public GiftReceiptAttachment() {
        super(ACTION_TYPE);
    }

    @Override
    protected void parseData(JSONObject data) {
        from_id = data.getString("from_id");
        // getIntValue gives 0 for a missing key, so an absent gift_id, amount or moment_id reads
        // as 0, while missing strings stay null.
        gift_id = data.getIntValue("gift_id");
        amount = data.getIntValue("amount");
        moment_id = data.getIntValue("moment_id");
        moment_cover = data.getString("moment_cover");
    }

    @Override
    protected JSONObject packData() {
        // from_name is left out, so it does not survive a pack and parse round trip.
        JSONObject data = new JSONObject();
        data.put("from_id",from_id);
        data.put("gift_id",gift_id);
        data.put("amount",amount);
        data.put("moment_id",moment_id);
        data.put("moment_cover",moment_cover);
        return data;
    }

}
