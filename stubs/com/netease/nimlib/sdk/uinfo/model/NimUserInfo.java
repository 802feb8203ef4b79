// Stand-in for the messaging SDK's NimUserInfo (not served by any registry): a profile as the IM server keeps it.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.Map;

public interface NimUserInfo extends UserInfo {
    GenderEnum getGenderEnum();

    String getBirthday();

    String getExtension();

    Map<String, Object> getExtensionMap();
}
