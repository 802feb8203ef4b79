package com.zalrorel.winkchat.utils;

/**
 * Display length of names: a CJK or other wide character counts 2, any other character 1.
 */
public class StringUtil {

    public static int getLength(String s) {
        if (s == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            length += width(c);
            i += Character.charCount(c);
        }
        return length;
    }

    /**
     * The longest start of s whose display length is at most len.
     */
    public static String sub(String s, int len) {
        if (s == null) {
            return null;
        }
        int length = 0;
        int i = 0;
        while (i < s.length()) {
            int c = s.codePointAt(i);
            if (length + width(c) > len) {
                break;
            }
            length += width(c);
            i += Character.charCount(c);
        }
        return s.substring(0, i);
    }

    private static int width(int c) {
        return c >= 0x1100 ? 2 : 1;
    }
}
