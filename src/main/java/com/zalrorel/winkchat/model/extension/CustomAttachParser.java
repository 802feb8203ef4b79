/*
 * Turns attachment JSON into a CustomAttachment by reading its action key and choosing
 * GiftReceiptAttachment or SystemMsgAttachment, then letting that object fill itself through
 * fromJson. An unknown action gives null. packData goes the other way, writing the action into a
 * JSON object and serializing it.
 */
package com.zalrorel.winkchat.model.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Packaging in CustomAttachParser, distinguish Message types by action
 * 对自定义的 Attachment解析封装类，根据action来区分消息类型
 */


public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "action";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // Any exception, such as malformed JSON or a missing action making action.equals throw, is
        // swallowed and whatever was built so far is returned, null if nothing was.
        try {
            JSONObject object = JSON.parseObject(json);
            String action = object.getString(KEY_TYPE);
            if (action.equals(GiftReceiptAttachment.ACTION_TYPE)) {
                attachment = new GiftReceiptAttachment();
            }else if (action.equals(SystemMsgAttachment.ACTION_TYPE)){
                attachment = new SystemMsgAttachment();
            }

            if (attachment!=null){
                attachment.fromJson(object);
            }
        }catch (Exception e){
        }
        return attachment;
    }

    public static String packData(String action,JSONObject data) {
        JSONObject object = data;
        if (object==null)
            return "";
        // Writes the action into the caller's own object, so the passed JSONObject is changed too.
        object.put(KEY_TYPE,action);
        return object.toJSONString();
    }
}
