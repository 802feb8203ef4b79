// Stand-in for the messaging SDK's GenderEnum (not served by any registry): gender of a profile; profiles of
// the stand-in carry none (UNKNOWN).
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
