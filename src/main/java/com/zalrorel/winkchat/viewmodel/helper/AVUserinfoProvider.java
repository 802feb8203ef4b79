/*
 * Looks up a user's profile by account through the NIM SDK's UserService and returns it to the
 * caller as is. getInstance builds a new object on each call, so callers share no state.
 */
package com.zalrorel.winkchat.viewmodel.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class AVUserinfoProvider {

    private String TAG = "AVUserinfoProvider";
    public static AVUserinfoProvider getInstance() {
        return new AVUserinfoProvider();
    }

    public NimUserInfo getUserinfo(String account){
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        return userInfo;
    }
}
