// Stand-in for the messaging SDK's QueryDirectionEnum (not served by any registry): history is read towards
// older messages.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
