package com.zalrorel.winkchat.model.beans;

/**
 * Reply of v1/nim/getToken; result is the IM token.
 */
public class NimTokenResponse extends RCallback {
    private boolean ok;
    private String result;

    public boolean isOk() {
        return ok;
    }

    public String getResult() {
        return result;
    }
}
