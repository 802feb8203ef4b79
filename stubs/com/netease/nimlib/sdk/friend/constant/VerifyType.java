// Stand-in for the messaging SDK's VerifyType (not served by any registry): a friend request the other
// account must accept.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    VERIFY_REQUEST
}
