/*
 * Holds a context and sends a gender update, with the server token and gSex value, through
 * PostRequest.updateGender.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

import com.zalrorel.winkchat.model.http.retrofit.PostRequest;

public class AddUserInfoVM extends BaseVM {
    public AddUserInfoVM(Context context) {
        this.context = context;
    }
    public void updateGender(String serverToken, int gSex){
        PostRequest.updateGender(serverToken,gSex);
    }

}
