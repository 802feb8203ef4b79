/*
 * Read-only ok flag and boolean result; with no setters, both start false.
 */
package com.zalrorel.winkchat.model.beans;

public class BooleanCall extends RCallback {
    private boolean ok;
    private boolean result;

    public boolean isOk() {
        return ok;
    }

    public boolean isResult() {
        return result;
    }
}
