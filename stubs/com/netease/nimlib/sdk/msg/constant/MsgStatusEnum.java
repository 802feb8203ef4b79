// Stand-in for the messaging SDK's MsgStatusEnum (not served by any registry): sending state of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
