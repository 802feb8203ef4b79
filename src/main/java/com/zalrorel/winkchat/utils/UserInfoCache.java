package com.zalrorel.winkchat.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrorel.winkchat.model.beans.UserInfoBean;

/**
 * The signed-in user's profile and the login flag (1 signed in, 0 not), kept in memory and in the
 * preferences so they survive a restart.
 */
public class UserInfoCache {

    private static final String FILE = "user_cache";
    private static final String KEY_USER = "user";
    private static final String KEY_LOGIN = "login";

    private static UserInfoCache instance;

    private UserInfoBean user;
    private int login;

    private UserInfoCache() {
    }

    /** The one cache, read from the preferences on first use. */
    public static synchronized UserInfoCache init() {
        if (instance == null) {
            instance = new UserInfoCache();
            instance.login = SPUtil.readInt(FILE, KEY_LOGIN, 0);
            String json = SPUtil.readString(FILE, KEY_USER);
            if (!TextUtils.isEmpty(json)) {
                try {
                    instance.user = new Gson().fromJson(json, UserInfoBean.class);
                } catch (Exception e) {
                    instance.user = null;
                }
            }
        }
        return instance;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
        SPUtil.write(FILE, KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    public int isLogin() {
        return login;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
        SPUtil.write(FILE, KEY_LOGIN, login);
    }

    public void clearUser() {
        setUser(null);
    }
}
