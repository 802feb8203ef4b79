/*
 * Holds a context; initData requests the user's talked sessions through PostRequest, passing the
 * global server token, 0L and 10.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;

public class SessionVM extends BaseVM {
    public SessionVM(Context context) {
        this.context = context;
    }

    public void initData() {
        PostRequest.getUserTalked(C.SERVER_TOKEN, 0L, 10);
    }


}
