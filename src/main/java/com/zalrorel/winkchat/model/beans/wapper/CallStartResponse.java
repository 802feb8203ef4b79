/*
 * Extends RCallback with boolean ok and result flags, so it also carries an error code and
 * description.
 */
package com.zalrorel.winkchat.model.beans.wapper;

import com.zalrorel.winkchat.model.beans.RCallback;

public class CallStartResponse extends RCallback{
    private boolean ok;
    private boolean result;

    public boolean isOk() {
        return ok;
    }


    public boolean isResult() {
        return result;
    }
}
