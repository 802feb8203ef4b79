// Stand-in for the FaceUnity demo module's MediaEncoder (MediaCodec recorder; not served by any
// registry): base of the video and audio encoders. This replacement records nothing (see
// MediaMuxerWrapper), so the listener is never called.
package com.faceunity.encoder;

public abstract class MediaEncoder {
    protected final MediaMuxerWrapper muxer;
    protected final MediaEncoderListener listener;

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    protected MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
    }
}
