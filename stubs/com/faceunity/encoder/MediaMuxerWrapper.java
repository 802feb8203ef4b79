// Stand-in for the FaceUnity demo module's MediaMuxerWrapper (MediaMuxer over the encoders; not
// served by any registry): recording is not available in this replacement, so prepare() fails with
// an IOException, nothing is written and start/stop do nothing.
package com.faceunity.encoder;

import java.io.IOException;

public class MediaMuxerWrapper {
    private final String outputPath;

    public MediaMuxerWrapper(String outputPath) throws IOException {
        this.outputPath = outputPath;
    }

    public void prepare() throws IOException {
        throw new IOException("recording is not available: nothing is written to " + outputPath);
    }

    public void startRecording() {
    }

    public void stopRecording() {
    }
}
