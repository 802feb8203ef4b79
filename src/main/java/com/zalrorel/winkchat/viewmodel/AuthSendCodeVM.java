/*
 * Drives phone-code sign-in. doServerLogin and resetSendCode send their requests through
 * PostRequest, and the constructor registers this object as PostRequest's callback listener so
 * that onResponse receives results. The screen must supply the Authorization and the IM token
 * through the setters before calling doNimLogin. doNimLogin copies the user id and token into C,
 * logs into the IM SDK through YxUtil, and on success saves an AccountInfo and opens the next
 * screen.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.AccountInfo;
import com.zalrorel.winkchat.model.beans.Authorization;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.view.AddUserInfoActivity;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.zalrorel.winkchat.view.toast.IToast;
import com.zalrorel.winkchat.viewmodel.helper.AccountCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AuthSendCodeVM extends BaseVM implements PostRequest.onCallbackListener {
    private static final String TAG = "AuthSendCodeVM";
    /**
     * Null until setAuthorization is called; doNimLogin stops with a login-failed toast while it
     * is null.
     */
    private Authorization authorization;
    private String nimToken;

    public void setAuthorization(Authorization authorization) {
        this.authorization = authorization;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    public Authorization getAuthorization() {
        return authorization;
    }

    public AuthSendCodeVM(Context context) {
        this.context = context;
        PostRequest.setmCallbackListener(this);
    }

    public void doServerLogin(String phone_number, String phone_code, String phone_code_hash) {
        // The hash is passed before the code, the reverse of this method's parameter order.
        PostRequest.signIn(phone_number, phone_code_hash, phone_code, YxUtil.getInstance().getInputDevice());
    }

    /**
     * 重新发送
     */
    public void resetSendCode(String phone_number, String phone_code_hash) {
        PostRequest.resendCode(phone_number, phone_code_hash);
    }


    public void doNimLogin(Context context, int fromTag, String phone_number, String phone_code_hash) {
        if (authorization == null) {
            IToast.show(context, context.getString(R.string.loginFailed));
            return;
        }
        // Final locals so the asynchronous login callback can capture them.
        final String userId = authorization.getResult().getId();
        final String serverToken = authorization.getResult().getToken();
        // Stored in global constants so other code, such as FUEffectVM's requests, can read the
        // session.
        C.USER_ID = userId;
        C.SERVER_TOKEN = authorization.getResult().getToken();

        // The IM account is the server user id, paired with the separately supplied nimToken.
        LoginInfo info = new LoginInfo(userId, nimToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        /**
                         * 保存本次登录账号信息的。
                         */
                        AccountInfo accountInfo = new AccountInfo();
                        accountInfo.setUserId(userId);
                        accountInfo.setServerToken(serverToken);
                        accountInfo.setNimToken(nimToken);
                        // Null or empty phone values leave the field unset on the saved account.
                        if (phone_number != null && !"".equals(phone_number))
                            accountInfo.setPhone_number(phone_number);
                        if (phone_code_hash != null && !"".equals(phone_code_hash))
                            accountInfo.setPhone_code_hash(phone_code_hash);
                        accountInfo.setPhone_code("12345");
                        accountInfo.setFromTag(fromTag);
                        AccountCache.getInstance().saveAccountInfo(context, accountInfo);

                        Toast.makeText(context, R.string.loginSuccess, Toast.LENGTH_LONG).show();
                        // A fromTag of 0 opens AddUserInfoActivity, and any other value opens
                        // FUEffectActivity.
                        if (fromTag == 0)
                            startActivity(context, AddUserInfoActivity.class);
                        else
                            startActivity(context, FUEffectActivity.class);
                        SPUtil.write("match", "female_isfirst_tag", true);

                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(TAG, "onFailed: " + code);
                        Toast.makeText(context, R.string.loginFailed, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(context, R.string.loginException, Toast.LENGTH_LONG).show();
                    }
                };
        // Login runs asynchronously, and the callback is attached to the object it returns.
        YxUtil.getInstance().logIn(info).setCallback(callback);
    }


    @Override
    public void onResponse(ResponseType.type biz, String code, RCallback callback) {
        // Whatever result arrives is cast to UserInfoBean; only an ok result is cached and sets
        // the login state to 1.
        UserInfoBean userInfoRes = ((UserInfoBean) callback);
        if (userInfoRes.isOk()) {
            UserInfoCache.init().setUser(userInfoRes);
            UserInfoCache.init().setLogin(1);
        }
    }

}
