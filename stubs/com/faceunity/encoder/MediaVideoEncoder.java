// Stand-in for the FaceUnity demo module's MediaVideoEncoder (not served by any registry): would
// encode the GL texture's frames; this replacement records nothing and drops them.
package com.faceunity.encoder;

import android.opengl.EGLContext;

public class MediaVideoEncoder extends MediaEncoder {
    private final int width;
    private final int height;

    public MediaVideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
    }

    public void setEglContext(EGLContext sharedContext) {
    }

    public void frameAvailableSoon(int texId, float[] texMatrix, float[] mvpMatrix) {
    }
}
