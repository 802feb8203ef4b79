// Stand-in for the messaging SDK's AuthService (not served by any registry): log in and out of the in-process
// stand-in; an empty account or token is refused with code 302.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
