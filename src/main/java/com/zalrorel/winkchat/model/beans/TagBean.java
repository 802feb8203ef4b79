package com.zalrorel.winkchat.model.beans;

/**
 * Reply of v1/account/createTag: the new tag.
 */
public class TagBean extends RCallback {
    private boolean ok;
    private Tag result;

    public boolean isOk() {
        return ok;
    }

    public Tag getResult() {
        return result;
    }
}
