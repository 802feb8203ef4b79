// Stand-in for the messaging SDK's NosTokenSceneConfig (not served by any registry): expiry days of uploaded
// files; the stand-in uploads nothing.
package com.netease.nimlib.sdk;

public class NosTokenSceneConfig {
    private int imSceneExpireTime;
    private int profileSceneExpireTime;

    public void updateDefaultIMSceneExpireTime(int expireTime) {
        imSceneExpireTime = expireTime;
    }

    public void updateDefaultProfileSceneExpireTime(int expireTime) {
        profileSceneExpireTime = expireTime;
    }
}
