/*
 * Holds the numeric error code that callers compare against to detect an invalid token.
 */
package com.zalrorel.winkchat.constant;

public class Errorcode {

    /**
     * Token无效
     */
    public static final int TOKEN_INVALID = 401;
}
