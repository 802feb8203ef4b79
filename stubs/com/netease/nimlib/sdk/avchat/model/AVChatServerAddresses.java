// Stand-in for the call SDK's AVChatServerAddresses (not served by any registry): private call servers; the
// stand-in connects to none (null means the public ones).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatServerAddresses {
}
