/*
 * Declares two abstract per-account lookups, one returning the SDK's UserInfo and one returning a
 * display string, for subclasses to implement.
 */
package com.zalrorel.winkchat.model.provider;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public abstract class IUserInfoProvider {
    public abstract UserInfo getUserInfo(String account);

    public abstract String getUserDisplayName(String account);
}
