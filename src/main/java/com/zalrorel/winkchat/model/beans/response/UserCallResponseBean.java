/*
 * Read-only call response; unlike RCallback, it keeps error_code as a string and adds boolean ok
 * and result flags.
 */
package com.zalrorel.winkchat.model.beans.response;

public class UserCallResponseBean {
    private boolean ok;
    private boolean result;
    private String error_code;
    private String description;

    public boolean isOk() {
        return ok;
    }


    public boolean isResult() {
        return result;
    }

    public String getError_code() {
        return error_code;
    }

    public String getDescription() {
        return description;
    }
}
