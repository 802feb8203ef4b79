// Stand-in for the messaging SDK's AttachStatusEnum (not served by any registry): def for messages without a
// file, transferred once the file is on this device.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def,
    transferred
}
