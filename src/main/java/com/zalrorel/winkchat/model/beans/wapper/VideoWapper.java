/*
 * Extends RCallback, adding a boolean ok read through getOk rather than isOk, and a Video result.
 */
package com.zalrorel.winkchat.model.beans.wapper;

import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.Video;

public class VideoWapper extends RCallback {

    private boolean ok;
    private Video result;

    public boolean getOk() {
        return ok;
    }

    public Video getResult() {
        return result;
    }
}
