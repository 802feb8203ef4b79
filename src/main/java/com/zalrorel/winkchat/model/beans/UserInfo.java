/*
 * Holds an account name together with two separate tokens, a server token and one named nimToken.
 * Each field has a plain getter and setter with no checks, so any of them may be null.
 */
package com.zalrorel.winkchat.model.beans;

public class UserInfo {
    private String account;
    private String serverToken;
    private String nimToken;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
}
