/*
 * Base response holding an error code and description, read through getters only.
 */
package com.zalrorel.winkchat.model.beans;

public class RCallback {
    private int   error_code;
    private String description;

    public String getDescription() {
        return description;
    }

    public int getError_code() {
        return error_code;
    }
}
