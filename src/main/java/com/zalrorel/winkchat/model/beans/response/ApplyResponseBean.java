/*
 * Read-only response with a string field named ok and a boolean result.
 */
package com.zalrorel.winkchat.model.beans.response;

public class ApplyResponseBean{
    private String ok;
    private boolean result;

    public String getOk() {
        return ok;
    }


    public boolean isResult() {
        return result;
    }

}
