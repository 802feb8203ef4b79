// Stand-in for the messaging SDK's SystemMessageStatus (not served by any registry): a system message stays
// in init (the app deletes handled ones itself).
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus {
    init(0);

    private final int value;

    SystemMessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
