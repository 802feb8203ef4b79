/*
 * Holds a context and asks the server, through PostRequest.sendCode, to send a verification code
 * to a phone number.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

import com.zalrorel.winkchat.model.http.retrofit.PostRequest;

public class InputPhoneNumVM extends BaseVM {
    public InputPhoneNumVM(Context context) {
        this.context = context;
    }
    public void sendCode(String phoneNumber){
        PostRequest.sendCode(phoneNumber);
    }
}
