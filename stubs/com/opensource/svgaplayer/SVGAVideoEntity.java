// Stand-in for SVGAPlayer's SVGAVideoEntity (com.github.yyued SVGAPlayer-Android, not served by any
// registry): what SVGAParser hands back for a file it found. The file is not decoded: every entity
// stands for one run of FRAMES frames at FPS frames a second (2 s), which is how long
// SVGAImageView takes per loop.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    static final int FPS = 20;
    static final int FRAMES = 40;

    private final int fps;
    private final int frames;

    SVGAVideoEntity() {
        this.fps = FPS;
        this.frames = FRAMES;
    }

    int getFPS() {
        return fps;
    }

    int getFrames() {
        return frames;
    }
}
