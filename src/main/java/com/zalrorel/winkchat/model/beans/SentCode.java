package com.zalrorel.winkchat.model.beans;

/**
 * Reply of the SMS code calls; result carries the hash that later calls send back with the code.
 */
public class SentCode extends RCallback {
    private boolean ok;
    private Result result;

    public boolean getOk() {
        return ok;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String phone_code_hash;

        public String getPhone_code_hash() {
            return phone_code_hash;
        }
    }
}
