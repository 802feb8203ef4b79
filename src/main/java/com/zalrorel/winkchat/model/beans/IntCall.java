/*
 * Read-only ok flag and int result; with no setters they start false and 0.
 */
package com.zalrorel.winkchat.model.beans;

public class IntCall extends RCallback {
    private boolean ok;
    private int result;

    public boolean isOk() {
        return ok;
    }

    public int getResult() {
        return result;
    }
}
