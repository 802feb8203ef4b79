package com.zalrorel.winkchat.model.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A notice from the app's system account, shown as a title and a text.
 */
public class SystemMsgAttachment extends CustomAttachment {

    /**
     * Must equal the action string that CustomAttachParser matches on.
     */
    public static String ACTION_TYPE = "system.message";

    private String title;
    private String content;

    public SystemMsgAttachment() {
        super(ACTION_TYPE);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void parseData(JSONObject data) {
        title = data.getString("title");
        content = data.getString("content");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("content", content);
        return data;
    }
}
