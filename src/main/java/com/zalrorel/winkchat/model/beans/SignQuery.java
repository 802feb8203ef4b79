/*
 * Response that extends RCallback, adding a string field named ok and a nested result holding two
 * day counters, so it also carries the inherited error code and description.
 */
package com.zalrorel.winkchat.model.beans;

public class SignQuery extends RCallback {

    private String ok;
    private result result;

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public SignQuery.result getResult() {
        return result;
    }

    public void setResult(SignQuery.result result) {
        this.result = result;
    }

    /**
     * The nested type is named result, the same as the outer field, which is why the getter and
     * setter spell it SignQuery.result.
     */
    public static class result {
        /**
         * Both counters default to 0 when never set.
         */
        private int continue_days;
        private int current_day;

        public int getContinue_days() {
            return continue_days;
        }

        public void setContinue_days(int continue_days) {
            this.continue_days = continue_days;
        }

        public int getCurrent_day() {
            return current_day;
        }

        public void setCurrent_day(int current_day) {
            this.current_day = current_day;
        }
    }
}
