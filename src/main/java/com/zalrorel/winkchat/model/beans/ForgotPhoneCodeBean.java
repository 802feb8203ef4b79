package com.zalrorel.winkchat.model.beans;

/**
 * Reply of v1/bank/forgotPassword1: the hash to send back with the SMS code.
 */
public class ForgotPhoneCodeBean {
    private String phone_code_hash;

    public String getPhone_code_hash() {
        return phone_code_hash;
    }
}
