// Stand-in for the call SDK's AVChatNotifyOption (not served by any registry): what a call carries to the
// called account (extendMessage becomes its AVChatData.getExtra()).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
}
