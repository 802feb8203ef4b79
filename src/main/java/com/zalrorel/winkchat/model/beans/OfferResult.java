package com.zalrorel.winkchat.model.beans;

import java.util.List;

/**
 * Reply of v1/call/getOffers: users currently offering a call.
 */
public class OfferResult extends RCallback {
    private boolean ok;
    private List<User> result;

    public boolean isOk() {
        return ok;
    }

    public List<User> getResult() {
        return result;
    }
}
