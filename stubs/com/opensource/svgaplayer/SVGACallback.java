// Stand-in for SVGAPlayer's SVGACallback (not served by any registry): what SVGAImageView reports
// about a run.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
