/*
 * Writes Android log messages at info, error or warning level, but only while IS_DEBUG is true and
 * the message is non-empty. A message too large for one log entry is cut into pieces, and each
 * piece is logged under the tag with its piece index appended, so the pieces can be found and read
 * in order. log measures each piece by its encoded byte size, while log2 cuts pieces by a fixed
 * character count.
 */
package com.zalrorel.winkchat.utils;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtil {

    /**
     * Gate for all output: while it is false, every call returns before the message is looked at.
     */
    private static boolean IS_DEBUG;
    /**
     * Largest encoded size, in bytes of the platform default charset, that log writes as a single
     * entry; log2 also uses it as its piece length in characters.
     */
    private final static int MAX_LOG_BYTES = 4050;

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }
    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }


    private static void log(int level, String tag, String msg) {
        if (!IS_DEBUG) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A message within the limit is logged whole under the plain tag; a level other than INFO,
        // ERROR or WARN matches no case, so nothing is logged.
        if (msg.getBytes().length <= MAX_LOG_BYTES) {
            switch (level) {
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
            }
            return;
        }
        int len = msg.length();
        StringBuilder logMessage = new StringBuilder();

        int start = 0;
        // Caps the number of pieces at 999, and also serves as the floor that keeps the inner
        // shrinking loop running.
        int maxCount = 999;

        for (int i = 0; i < maxCount; i++) {
            if (start >= len) {
                break;
            }
            // shrink the chunk until its encoded size fits into one log line
            int count = 4350;
            while (count > maxCount) {
                count -= 300;
                if (count < 1350) {
                    count = 1350;
                }
                int end = start + count;
                // The last piece is clipped to the end of the message.
                if (end > len) {
                    end = len;
                }
                logMessage.delete(0, logMessage.length()).append(msg.substring(start, end));
                // Multi-byte characters can push a piece over the byte limit even when it is under
                // the character count, and then a shorter piece is tried; 4050 characters of
                // 2-byte text is 8100 bytes, so sizes step down to 2250 (4500 bytes, still too
                // big) and then to 1950 (3900 bytes, which fits).
                if (MAX_LOG_BYTES < logMessage.toString().getBytes().length) {
                    continue;
                }
                switch (level) {
                    case Log.INFO:
                        Log.i(tag + i, logMessage.toString());
                        break;
                    case Log.ERROR:
                        Log.e(tag + i, logMessage.toString());
                        break;
                    case Log.WARN:
                        Log.w(tag + i, logMessage.toString());
                        break;
                }
                // Moves past the logged piece; 10000 ASCII characters give the pieces 0–4050,
                // 4050–8100 and 8100–10000, logged as tag0, tag1 and tag2.
                start = end;
                break;
            }
        }
    }

    private static void log2(int level, String tag, String msg) {
        if (!IS_DEBUG) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Cuts by character count rather than bytes, into at most 100 pieces; a 9000-character
        // message gives 0–4050, 4050–8100 and 8100–9000, and the last piece is logged by the else
        // branch, which ends the loop.
        int length = msg.length();
        int begin = 0;
        int end = MAX_LOG_BYTES;
        for (int i = 0; i < 100; i++) {
            if (length > end) {
                switch (level) {
                    case Log.INFO:
                        Log.i(tag + i, msg.substring(begin, end));
                        break;
                    case Log.ERROR:
                        Log.e(tag + i, msg.substring(begin, end));
                        break;
                    case Log.WARN:
                        Log.w(tag + i, msg.substring(begin, end));
                        break;
                }
                begin = end;
                end = end + MAX_LOG_BYTES;
            } else {

                switch (level) {
                    case Log.INFO:
                        Log.i(tag + i, msg.substring(begin, length));
                        break;
                    case Log.ERROR:
                        Log.e(tag + i, msg.substring(begin, length));
                        break;
                    case Log.WARN:
                        Log.w(tag + i, msg.substring(begin, length));
                        break;
                }
                break;
            }
        }
    }
}
