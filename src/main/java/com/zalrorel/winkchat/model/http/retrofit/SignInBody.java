/*
 * Mutable holder for four sign-in values: phone number, code hash, code and an InputDevice. Each
 * is exposed through a plain getter and setter.
 */
package com.zalrorel.winkchat.model.http.retrofit;

import com.zalrorel.winkchat.model.beans.InputDevice;

public class SignInBody {

    /**
     * Every field starts null until it is set. No setter checks its argument, so null or empty
     * values pass through unchanged.
     */
    private String phone_number;
    private String phone_code_hash;
    private String phone_code;
    private InputDevice device;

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

    /**
     * Stores the caller's InputDevice by reference without copying it, so later changes to that
     * object show through getDevice.
     */
    public void setDevice(InputDevice device) {
        this.device = device;
    }
}
