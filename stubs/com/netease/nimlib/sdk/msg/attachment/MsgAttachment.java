// Stand-in for the messaging SDK's MsgAttachment (not served by any registry): the payload of image, call
// and custom messages; toJson is what travels to the receiver.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
