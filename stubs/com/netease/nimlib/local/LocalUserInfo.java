// Part of the stand-in for the messaging SDK (not served by any registry): the profile the IM server keeps
// for an account. Nothing in the app writes profiles, so the name is the account id and the rest is empty.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

final class LocalUserInfo implements NimUserInfo {
    private final String account;

    LocalUserInfo(String account) {
        this.account = account;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return account;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public GenderEnum getGenderEnum() {
        return GenderEnum.UNKNOWN;
    }

    @Override
    public String getBirthday() {
        return "";
    }

    @Override
    public String getExtension() {
        return "{}";
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return new HashMap<>();
    }
}
