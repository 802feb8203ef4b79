// Stand-in for KSYun player's IMediaPlayer (libksyplayer, not served by any registry): the player
// as KSYTextureView's listeners see it. Backed by the platform's android.media.MediaPlayer.
package com.ksyun.media.player;

public interface IMediaPlayer {
    /** What the player knows about the prepared media. */
    MediaInfo getMediaInfo();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    /** what: android.media.MediaPlayer's MEDIA_INFO_* codes (701/702 buffering start/end). */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
