// Stand-in for the messaging SDK's SDKOptions (not served by any registry): options given to NIMClient.init;
// the in-process stand-in keeps them but needs none of them.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public int thumbnailSize;
    public UserInfoProvider userInfoProvider;
    public NosTokenSceneConfig mNosTokenSceneConfig;
}
