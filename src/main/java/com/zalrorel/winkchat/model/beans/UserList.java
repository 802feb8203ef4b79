package com.zalrorel.winkchat.model.beans;

import java.util.List;

/**
 * Reply holding a list of users (meet cards, random users).
 */
public class UserList extends RCallback {
    private boolean ok;
    private List<User> result;

    public boolean isOk() {
        return ok;
    }

    public List<User> getResult() {
        return result;
    }
}
