// Stand-in for the messaging SDK's UserService (not served by any registry): profiles of accounts. The IM
// server of this stand-in knows an account once the app's server filled its profile (name, avatar, gender,
// birthday, extension), or once it logged in or was fetched: then its name is the account id, with no avatar,
// gender or birthday, and an empty extension ("{}").
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    NimUserInfo getUserInfo(String account);

    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
