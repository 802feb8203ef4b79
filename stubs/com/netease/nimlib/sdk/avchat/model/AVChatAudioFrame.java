// Stand-in for the call SDK's AVChatAudioFrame (not served by any registry): a microphone frame; the stand-in
// captures none.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
