package com.zalrorel.winkchat.model.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's custom message attachments. The type is the "action" value that
 * CustomAttachParser uses to pick the subclass; toJson writes it next to the subclass's own data.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected String type;

    public CustomAttachment(String type) {
        this.type = type;
    }

    /**
     * Fills the fields from a received attachment's JSON; a null object leaves them unset.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
