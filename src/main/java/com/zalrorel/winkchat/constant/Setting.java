/*
 * String keys for debug on/off, software versus hardware decoding and three clarity levels; each
 * constant's value is its own lowercase text.
 */
package com.zalrorel.winkchat.constant;

public class Setting {
    public static final String DEBUGOFF = "debugoff";
    public static final String DEBUGON = "debugon";
    public static final String USESOFT = "usesoftdecode";
    public static final String USEHARD = "useharddecode";
    public static final String CLARITY_SUPER = "clarity_super";
    public static final String CLARITY_HIGH = "clarity_high";
    public static final String CLARITY_NORMAL = "clarity_normal";
}
