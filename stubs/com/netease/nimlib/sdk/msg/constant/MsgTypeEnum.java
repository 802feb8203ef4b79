// Stand-in for the messaging SDK's MsgTypeEnum (not served by any registry): message types the app handles.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0),
    image(1),
    avchat(7),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
