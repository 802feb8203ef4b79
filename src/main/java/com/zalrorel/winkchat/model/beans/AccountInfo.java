/*
 * Mutable holder for one account's user id, two token strings, three phone sign-in values, an
 * InputDevice, a UserSelf and an int tag. Each accessor reads or writes exactly one field with no
 * checks or copying, so a field stays null (or 0 for fromTag) until its setter runs, and callers
 * that need a value must set it first.
 */
package com.zalrorel.winkchat.model.beans;

public class AccountInfo {

    private String userId;
    private String serverToken;
    private String nimToken;
    /**
     * The three phone fields keep snake_case names, and their accessors follow them as
     * getPhone_number, setPhone_code_hash and so on.
     */
    private String phone_number;
    private String phone_code_hash;
    private String phone_code;
    private InputDevice device;
    private UserSelf userSelf;
    /**
     * Defaults to 0; setFromTag accepts any int, including negatives.
     */
    private int fromTag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerToken() {
        return serverToken;
    }

    public void setServerToken(String serverToken) {
        this.serverToken = serverToken;
    }

    public String getNimToken() {
        return nimToken;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPhone_code_hash() {
        return phone_code_hash;
    }

    public void setPhone_code_hash(String phone_code_hash) {
        this.phone_code_hash = phone_code_hash;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public InputDevice getDevice() {
        return device;
    }

    public void setDevice(InputDevice device) {
        this.device = device;
    }

    public UserSelf getUserSelf() {
        return userSelf;
    }

    public void setUserSelf(UserSelf userSelf) {
        this.userSelf = userSelf;
    }

    public int getFromTag() {
        return fromTag;
    }

    public void setFromTag(int fromTag) {
        this.fromTag = fromTag;
    }
}
