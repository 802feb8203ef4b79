// Stand-in for the messaging SDK's MsgAttachmentParser (not served by any registry): the app's parser turns
// the JSON of a received custom message back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
