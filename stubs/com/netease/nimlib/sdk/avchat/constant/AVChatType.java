// Stand-in for the call SDK's AVChatType (not served by any registry): the kind of call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    VIDEO
}
