// Part of the stand-in for the messaging SDK (not served by any registry): the profile the IM server keeps
// for an account. The app's server fills it (LocalIm.updateUserInfo); until then the name is the account id
// and the rest is empty.
package com.netease.nimlib.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

final class LocalUserInfo implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final int gender;
    private final String birthday;
    private final String extension;

    LocalUserInfo(String account) {
        this(account, account, null, 0, "", "{}");
    }

    LocalUserInfo(String account, String name, String avatar, int gender, String birthday, String extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.birthday = birthday;
        this.extension = extension;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public GenderEnum getGenderEnum() {
        // The stand-in's GenderEnum holds only the members the app uses: a woman's profile answers UNKNOWN.
        return gender == 1 ? GenderEnum.MALE : GenderEnum.UNKNOWN;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return new Gson().fromJson(extension, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
