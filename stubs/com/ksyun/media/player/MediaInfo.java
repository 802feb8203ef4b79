// Stand-in for KSYun player's media info (libksyplayer, not served by any registry): what
// IMediaPlayer.getMediaInfo returns; its mMeta holds the values the platform player reports.
package com.ksyun.media.player;

public class MediaInfo {
    public final KSYMediaMeta mMeta;

    MediaInfo(KSYMediaMeta meta) {
        this.mMeta = meta;
    }
}
