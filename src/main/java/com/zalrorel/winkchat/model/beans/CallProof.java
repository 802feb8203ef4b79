/*
 * Carries a call's hash, a command string, caller and callee ids with int durations, and a nested
 * result with the same hash, id and duration fields. The top-level values and those inside result
 * are separate copies: no setter here copies one into the other, so readers must know which copy a
 * given response fills. Both types implement Serializable so a whole CallProof, result included,
 * can go through Java serialization.
 */
package com.zalrorel.winkchat.model.beans;

import java.io.Serializable;

public class CallProof extends RCallback implements Serializable {

    private boolean ok;
    private String call_hash;
    private String command;
    /**
     * Typed by the nested class named result, which the accessors spell as CallProof.result.
     */
    private result result;
    private String from_id;
    private int from_duration;
    private String to_id;
    private int to_duration;

    /**
     * Reads only the top-level copy; getResult().getFrom_id() may differ or be null.
     */
    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    /**
     * Durations are plain ints that no setter bounds, so negative or zero values pass through
     * unchanged.
     */
    public int getFrom_duration() {
        return from_duration;
    }

    public void setFrom_duration(int from_duration) {
        this.from_duration = from_duration;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public int getTo_duration() {
        return to_duration;
    }

    public void setTo_duration(int to_duration) {
        this.to_duration = to_duration;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getCall_hash() {
        return call_hash;
    }

    public void setCall_hash(String call_hash) {
        this.call_hash = call_hash;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public CallProof.result getResult() {
        return result;
    }

    public void setResult(CallProof.result result) {
        this.result = result;
    }

    /**
     * Must stay Serializable: CallProof holds a field of this type, so a non-serializable class
     * here would make serializing any CallProof with a non-null result throw
     * NotSerializableException.
     */
    public static class result implements Serializable {

        private String call_hash;
        private String from_id;
        private int from_duration;
        private String to_id;
        private int to_duration;

        public String getCall_hash() {
            return call_hash;
        }

        public void setCall_hash(String call_hash) {
            this.call_hash = call_hash;
        }

        public String getFrom_id() {
            return from_id;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public int getFrom_duration() {
            return from_duration;
        }

        public void setFrom_duration(int from_duration) {
            this.from_duration = from_duration;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public int getTo_duration() {
            return to_duration;
        }

        public void setTo_duration(int to_duration) {
            this.to_duration = to_duration;
        }
    }
}
