/*
 * Persists login credentials and phone verification data in the app's private "winkchat"
 * SharedPreferences file and reads them back as an AccountInfo. A lazily created singleton holds
 * no data of its own; each read and write reopens the preferences through the application object
 * rather than the Context argument. saveAccountInfo writes all seven keys in one commit,
 * clearCache overwrites them with empty strings and zero, and getCachedAccountInfo fills an
 * AccountInfo only when the stored credentials pass its check.
 */
package com.zalrorel.winkchat.viewmodel.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalrorel.winkchat.model.beans.AccountInfo;
import com.zalrorel.winkchat.view.BaseApplication;

public class AccountCache {

    private static final String KEY_USER_ACCOUNT    = "account";
    private static final String KEY_USER_SERVERTOKEN   = "servertoken";
    private static final String KEY_USER_NIMTOKEN = "nimtoken";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_PHONE_CODE_HASH = "phone_code_hash";
    private static final String KEY_PHONE_CODE = "phone_code";
    private static final String KEY_FROM_TAG = "from_tag";
    private static final String KEY_SP_NAME = "winkchat";
    private static AccountCache mAccountCache;

    private AccountCache(){

    }

    public static AccountCache getInstance() {
        if (mAccountCache==null) {
            mAccountCache = new AccountCache();
        }
        return mAccountCache;
    }

    public void saveAccountInfo(Context context, AccountInfo info){
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_USER_ACCOUNT, info.getUserId());
        editor.putString(KEY_USER_SERVERTOKEN, info.getServerToken());
        editor.putString(KEY_USER_NIMTOKEN, info.getNimToken());
        editor.putString(KEY_PHONE_NUMBER, info.getPhone_number());
        editor.putString(KEY_PHONE_CODE_HASH, info.getPhone_code_hash());
        editor.putString(KEY_PHONE_CODE, info.getPhone_code());
        editor.putInt(KEY_FROM_TAG, info.getFromTag());
        // commit() applies the edits synchronously, returning only after the write finishes, so a
        // following getCachedAccountInfo sees the new values.
        editor.commit();
    }

    public  AccountInfo getCachedAccountInfo(Context context){
        AccountInfo info = new AccountInfo();

        String userId  = getString(KEY_USER_ACCOUNT);
        String serverToken = getString(KEY_USER_SERVERTOKEN);
        String nimToken = getString(KEY_USER_NIMTOKEN);
        String phoneNum = getString(KEY_PHONE_NUMBER);
        String phone_code_hash = getString(KEY_PHONE_CODE_HASH);
        String phone_code = getString(KEY_PHONE_CODE);
        // A missing tag and a cleared tag both read as 0 here, because getInt defaults to 0.
        int fromTag = getInt(KEY_FROM_TAG);
        // Null means the key was never written; after clearCache the strings are empty instead, so
        // the isEmpty test on the server token is what rejects a cleared cache. Either way the
        // caller gets a fresh AccountInfo with nothing set, never null. The phone fields are not
        // checked and may still be null when the info is returned.
        if((userId == null) ||  (serverToken==null) || (nimToken==null) || TextUtils.isEmpty(serverToken)){
            return info;
        }
        info.setUserId(userId);
        info.setServerToken(serverToken);
        info.setNimToken(nimToken);
        info.setPhone_number(phoneNum);
        info.setPhone_code_hash(phone_code_hash);
        info.setPhone_code(phone_code);
        info.setFromTag(fromTag);
        return info;
    }

    public void clearCache(Context context){
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        // Keys are overwritten rather than removed, so later reads return empty strings, not null,
        // and getCachedAccountInfo relies on its isEmpty check to see the cache as cleared.
        editor.putString(KEY_USER_ACCOUNT, "");
        editor.putString(KEY_USER_SERVERTOKEN, "");
        editor.putString(KEY_USER_NIMTOKEN, "");
        editor.putString(KEY_PHONE_NUMBER, "");
        editor.putString(KEY_PHONE_CODE_HASH, "");
        editor.putString(KEY_PHONE_CODE, "");
        editor.putInt(KEY_FROM_TAG, 0);
        editor.commit();
    }

    private SharedPreferences getSharedPreferences(){
        return BaseApplication.getApp().getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key){
        SharedPreferences sp =getSharedPreferences();
        // The null default lets callers tell a key that was never saved from one cleared to an
        // empty string.
        String value = sp.getString(key, null);
        return value;
    }

    private int getInt(String key){
        SharedPreferences sp =getSharedPreferences();
        int value = sp.getInt(key, 0);
        return value;
    }
}
