// Stand-in for the messaging SDK's GenderEnum (not served by any registry): gender of a profile, with the
// members the app uses (a profile that is not a man's answers UNKNOWN).
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN(0),
    MALE(1);

    private final Integer value;

    GenderEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
