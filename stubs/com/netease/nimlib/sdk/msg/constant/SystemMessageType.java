// Stand-in for the messaging SDK's SystemMessageType (not served by any registry): friend requests and their
// answers are the only system messages; other values map to undefined.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    undefined(-1),
    AddFriend(5);

    private final int value;

    SystemMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SystemMessageType typeOfValue(int value) {
        for (SystemMessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return undefined;
    }
}
