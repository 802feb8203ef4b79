// Stand-in for the FaceUnity demo module's MediaAudioEncoder (not served by any registry): would
// record the microphone; this replacement records nothing.
package com.faceunity.encoder;

public class MediaAudioEncoder extends MediaEncoder {
    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }
}
