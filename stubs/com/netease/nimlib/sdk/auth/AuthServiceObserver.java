// Stand-in for the messaging SDK's AuthServiceObserver (not served by any registry): online status changes
// (LOGINED after login, UNLOGIN after logout, PWD_ERROR after a refused login).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
