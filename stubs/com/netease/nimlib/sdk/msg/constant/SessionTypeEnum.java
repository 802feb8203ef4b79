// Stand-in for the messaging SDK's SessionTypeEnum (not served by any registry): only one-to-one sessions exist.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None,
    P2P
}
