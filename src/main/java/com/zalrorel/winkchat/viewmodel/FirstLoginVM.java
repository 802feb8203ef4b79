/*
 * Starts third-party logins. loginQQ asks the Umeng share API for QQ OAuth and reports to the
 * caller's listener. thirdSignin shows a loading dialog on the current activity, then sends the
 * third-party token and profile to the server through PostRequest.
 */
package com.zalrorel.winkchat.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.zalrorel.winkchat.model.beans.InputDevice;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class FirstLoginVM extends BaseVM {
    public FirstLoginVM(Context context) {
        this.context = context;
    }

    public void loginWeixin(Activity activity) {
    }

    public void loginQQ(Activity activity, UMAuthListener authListener) {
        UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.QQ, authListener);
    }

    public void thirdSignin(String token, int type, String session_token, String nick_name,
                            String head_icon_url, InputDevice inputDevice) {
        // The dialog is shown on the activity on top of the app manager's stack, not on this
        // object's context.
        DialogUtilKtKt.showLoading(AppManager.getAppManager().currentActivity());
        PostRequest.thirdSignIn(token, type, session_token, nick_name, head_icon_url,
                inputDevice);
    }

}
