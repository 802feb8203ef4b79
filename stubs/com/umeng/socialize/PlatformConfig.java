// Stand-in for Umeng share's PlatformConfig (not served by any registry): the platforms' app keys.
// No platform SDK exists here, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setTwitter(String key, String secret) {
    }
}
