package com.zalrorel.winkchat.model.beans;

/**
 * Reply of v1/call/cancelMatch.
 */
public class CancelMatch extends RCallback {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }
}
