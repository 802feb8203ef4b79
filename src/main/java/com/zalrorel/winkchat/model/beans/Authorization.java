package com.zalrorel.winkchat.model.beans;

/**
 * Sign-in reply: the session token and the user id.
 */
public class Authorization extends RCallback {
    private boolean ok;
    private Result result;

    public boolean isOk() {
        return ok;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String token;
        private String id;

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }
    }
}
