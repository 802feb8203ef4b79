// Stand-in for the call SDK's AVChatParameters (not served by any registry): keys of call settings.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {

    public static final class Key<T> {
        private final String name;

        private Key(String name) {
            this.name = name;
        }
    }

    public static final Key<Boolean> KEY_VIDEO_FRAME_FILTER = new Key<>("video_frame_filter");
}
