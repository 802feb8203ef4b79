/*
 * Extends RCallback with boolean ok and result flags, read through getters only.
 */
package com.zalrorel.winkchat.model.beans.wapper;

import com.zalrorel.winkchat.model.beans.RCallback;

public class DeleteMomentWarpper extends RCallback{
    private boolean ok;
    private boolean result;

    public boolean isOk() {
        return ok;
    }

    public boolean isResult() {
        return result;
    }
}
