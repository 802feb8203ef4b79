/*
 * Decides where the app goes at start-up and keeps the cached account record current. autoLogin
 * reads the login flag and stored profile from UserInfoCache, then the credentials from
 * AccountCache; if a required piece is missing it opens FirstLoginActivity, otherwise it copies
 * the tokens into C's static fields and SPUtil, logs in to NIM through YxUtil and, in the
 * callback, opens FUEffectActivity or AddUserInfoActivity based on the profile. updateSelfUser
 * rebuilds an AccountInfo from the cached one plus a new UserSelf and saves it.
 */
package com.zalrorel.winkchat.viewmodel.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.AccountInfo;
import com.zalrorel.winkchat.model.beans.UserSelf;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.view.AddUserInfoActivity;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.zalrorel.winkchat.view.FirstLoginActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginManager {

    private final static String TAG = "LoginManager";
    private static LoginManager mLoginManager;
    private LoginManager(){

    }

    /**
     * @return LoginManager Instance;
     */
    public static LoginManager getInstance() {
        if (mLoginManager==null) {
            mLoginManager = new LoginManager();
        }
        return mLoginManager;
    }

    /**
     * Routes the user at start-up: to FirstLoginActivity when not logged in or data is missing,
     * otherwise logs in to NIM with the cached tokens and chooses the next screen.
     */
    public void autoLogin(Activity mActivity){
        // An isLogin value of 0 is treated as logged out; any other value continues to the profile
        // and credential checks.
        if(UserInfoCache.init().isLogin() == 0){
            jumpLogin(mActivity);
        }else{
            //通过生日判断用户是否已填写信息
            if(UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null
                    && !TextUtils.isEmpty(UserInfoCache.init().getUser().getResult().getBirthday())){
                AccountInfo info = AccountCache.getInstance().getCachedAccountInfo(mActivity);
                // When getCachedAccountInfo rejects the stored data it leaves the token unset, so
                // this sends users with absent or cleared credentials to the login screen.
                if (info.getServerToken()==null) {
                    jumpLogin(mActivity);
                    return;
                }
                // Tag 0, which is also what a missing or cleared tag reads as, requires the phone
                // number, code and hash all to be stored; any other tag skips this check and never
                // sets USER_PHONE_NUM.
                if (info.getFromTag() == 0) {
                    String phoneNum = info.getPhone_number();
                    String phone_code = info.getPhone_code();
                    String phone_code_hash = info.getPhone_code_hash();
                    if(info == null || phoneNum == null || phone_code == null || phone_code_hash == null){
                        jumpLogin(mActivity);
                        return;
                    }
                    C.USER_PHONE_NUM = info.getPhone_number();
                }

                // The NIM login uses the cached account id and NIM token, not the server token.
                LoginInfo mLoginInfo = new LoginInfo(info.getUserId(), info.getNimToken());
                // These static fields and the SPUtil copies are set before the login attempt, so
                // they keep these values even if the NIM login then fails.
                C.USER_ID = info.getUserId();
                C.SERVER_TOKEN = info.getServerToken();
                C.NIM_TOKEN = info.getNimToken();
                SPUtil.write("token", "SERVER_TOKEN", C.SERVER_TOKEN);
                SPUtil.write("token", "NIM_TOKEN", C.NIM_TOKEN);

                // The login runs asynchronously, so all navigation after this point happens inside
                // the callback.
                YxUtil.getInstance().logIn(mLoginInfo)
                        .setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                Toast.makeText( mActivity, mActivity.getString(R.string.auto_login), Toast.LENGTH_LONG ).show();

                                // The profile is read again here. Example: birthday set and gender
                                // 1 or 2 opens FUEffectActivity with EffectType 1; birthday set
                                // and gender 0 falls to the last branch and opens
                                // AddUserInfoActivity, as does a missing birthday.
                                if(UserInfoCache.init().getUser() == null || UserInfoCache.init().getUser().getResult() == null
                                        || TextUtils.isEmpty(UserInfoCache.init().getUser().getResult().getBirthday())){
                                    Intent intent =new Intent(mActivity,AddUserInfoActivity.class);
                                    mActivity.startActivity(intent);
                                } else if(UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null
                                        && !TextUtils.isEmpty(UserInfoCache.init().getUser().getResult().getBirthday())
                                        && (UserInfoCache.init().getUser().getResult().getGender() == 2 || UserInfoCache.init().getUser().getResult().getGender() == 1)){
                                    Intent intent =new Intent(mActivity, FUEffectActivity.class);
                                    intent.putExtra("EffectType",1);
                                    mActivity.startActivity(intent);
                                }else{
                                    Intent intent =new Intent(mActivity, AddUserInfoActivity.class);
                                    mActivity.startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailed(int i) {
                                Log.d(TAG, "onFailed: code----->"+i);
                                // Failure and exception both fall back to the first-login screen;
                                // only the code or message is logged.
                                jumpLogin(mActivity);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                Log.d(TAG, "exception----->"+throwable.toString());
                                jumpLogin(mActivity);
                            }
                        });
            }else{
                // Reached when the login flag is set but no birthday is stored, so a partly
                // registered user starts over from the login screen.
                jumpLogin(mActivity);
            }
        }
    }

    private void jumpLogin(Activity act){
        Intent intent = new Intent(act, FirstLoginActivity.class);
        act.startActivity(intent);
    }

    public void updateSelfUser(Activity activity, UserSelf userSelf){
        AccountInfo oldInfo= AccountCache.getInstance().getCachedAccountInfo(activity);
        if(oldInfo==null){
            return;
        }
        // Copies each cached field into a new object and adds the UserSelf. Of these,
        // saveAccountInfo persists only the account, both tokens, the three phone fields and the
        // tag; device and userSelf are not among its keys.
        AccountInfo info = new AccountInfo();
        info.setUserId(oldInfo.getUserId());
        info.setDevice(oldInfo.getDevice());
        info.setNimToken(oldInfo.getNimToken());
        info.setServerToken(oldInfo.getServerToken());
        info.setPhone_code(oldInfo.getPhone_code());
        info.setPhone_number(oldInfo.getPhone_number());
        info.setPhone_code_hash(oldInfo.getPhone_code_hash());
        info.setFromTag(oldInfo.getFromTag());
        info.setUserSelf(userSelf);
        AccountCache.getInstance().saveAccountInfo(activity, info);
        Log.d(TAG, "updateSelfUser: success");
    }

    public boolean login(){
        return true;
    }
}
